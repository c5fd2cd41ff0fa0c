// Stand-in for the host: a player's name, or @a.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(); }
    public boolean greedy() { return false; }
    public static List<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only an exact player name or @a matches here, unlike Minecraft, whose selectors also
        // accept @p, @r, @s and filters.
        List<ServerPlayer> players = context.getSource().getServer().getPlayerList().getPlayers().stream()
            .filter(player -> selector.equals("@a") || player.getGameProfile().getName().equals(selector)).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
