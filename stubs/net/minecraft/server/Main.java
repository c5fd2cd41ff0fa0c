// Stand-in for the host's server start (README.md).
package net.minecraft.server;

import com.ralrorix.localizedchat.LocalizedChatNeoForge;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.function.Supplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;

public final class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final Commands commands = new Commands();
    private final IEventBus modBus = BusBuilder.builder().build();
    private final ModContainer mod = new ModContainer(LocalizedChatNeoForge.class.getAnnotation(Mod.class).value());
    private final Path configFolder;
    public Main(Path gameDirectory) {
        configFolder = gameDirectory.resolve("config");
        new LocalizedChatNeoForge(modBus, mod, Dist.DEDICATED_SERVER);
        loadConfigs(ModConfigEvent.Loading::new);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }
    public static void main(String[] args) {
        Main main = new Main(Path.of(""));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                main.run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
    private void loadConfigs(Supplier<ModConfigEvent> event) {
        for (ModConfig config : mod.configs()) {
            config.getSpec().load(configFolder.resolve(config.getFileName()));
            modBus.post(event.get());
        }
    }
    public ServerPlayer player(String name) { return server.getPlayerList().getPlayerByName(name); }
    public void run(String line) {
        String[] words = line.split(" ");
        int colon = line.indexOf(": ");
        // A line "name: text" is chat or a command typed by that player; any other line, including
        // one starting with /, runs as a console command.
        if (colon > 0 && !line.startsWith("/")) chat(player(line.substring(0, colon)), line.substring(colon + 2));
        else switch (words[0]) {
            // "join name x y z [level]" adds a player with no connection; the level defaults to
            // overworld.
            case "join" -> server.getPlayerList().getPlayers().add(new ServerPlayer(words[1],
                server.getLevel(words.length > 5 ? words[5] : "overworld"),
                new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
            case "op" -> server.getPlayerList().op(player(words[1]).getGameProfile());
            case "xp" -> player(words[1]).giveExperiencePoints(Integer.parseInt(words[2]));
            case "status" -> System.out.printf("%s: health %s, food %s, xp %s%n", words[1], player(words[1]).getHealth(),
                player(words[1]).getFoodData().getFoodLevel(), player(words[1]).totalExperience);
            case "reload" -> loadConfigs(ModConfigEvent.Reloading::new);
            default -> commands.performPrefixedCommand(server.createCommandSourceStack(), line);
        }
    }
    private void chat(ServerPlayer player, String text) {
        if (text.startsWith("/")) {
            commands.performPrefixedCommand(player.createCommandSourceStack(), text);
        } else if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(player, Component.literal(text))).isCanceled()) {
            // Uncancelled chat goes to every player in every level as plain system text; Minecraft
            // broadcasts it as player chat.
            Component line = Component.literal("<" + player.getDisplayName().getString() + "> " + text);
            server.getPlayerList().getPlayers().forEach(recipient -> recipient.sendSystemMessage(line));
        }
    }
}
