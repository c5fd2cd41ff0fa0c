// Stand-in for the host: prints and keeps what it gets.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<String> received = new ArrayList<>();
    public ServerPlayer(String name, Level level, BlockPos position) { super(name, level, position); }
    public void sendSystemMessage(Component message) { received.add(MinecraftServer.print(getDisplayName(), message)); }
    /**
     * Ignores filtered and delivers the decorated text as a system message, unlike Minecraft's
     * chat packet.
     */
    public void sendChatMessage(OutgoingChatMessage message, boolean filtered, ChatType.Bound type) {
        sendSystemMessage(type.decorate(message.content()));
    }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, level().getServer()); }
}
