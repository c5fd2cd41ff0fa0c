// Stand-in for the host: players, dimensions and the console.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    public final List<String> received = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final Map<String, Level> levels = new HashMap<>();
    public PlayerList getPlayerList() { return playerList; }
    /**
     * Any name gets a new level here, while Minecraft's getLevel returns null for an unknown
     * dimension.
     */
    public Level getLevel(String dimension) { return levels.computeIfAbsent(dimension, name -> new Level(name, this)); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, this); }
    public void sendSystemMessage(Component message) { received.add(print(Component.literal("Server"), message)); }
    public static String print(Component name, Component message) {
        System.out.println(name.getString() + " <- " + message.getString());
        return message.getString();
    }
}
