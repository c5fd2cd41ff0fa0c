// Stand-in for the host: a player, or the console.
package net.minecraft.commands;

import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer getPlayer, MinecraftServer getServer) {
    public Component getDisplayName() { return getPlayer != null ? getPlayer.getDisplayName() : Component.literal("Server"); }
    public void sendSystemMessage(Component message) {
        if (getPlayer != null) getPlayer.sendSystemMessage(message);
        else getServer.sendSystemMessage(message);
    }
    /**
     * Sent unstyled; Minecraft shows failures in red.
     */
    public void sendFailure(Component message) { sendSystemMessage(message); }
    public void sendChatMessage(OutgoingChatMessage message, boolean filtered, ChatType.Bound type) {
        sendSystemMessage(type.decorate(message.content()));
    }
    /**
     * Never filters, unlike Minecraft's check.
     */
    public boolean shouldFilterMessageTo(ServerPlayer receiver) { return false; }
}
