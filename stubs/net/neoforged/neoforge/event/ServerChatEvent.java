// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.*;

public class ServerChatEvent extends Event implements ICancellableEvent {
    private final ServerPlayer player;
    /**
     * Final here, while NeoForge's event lets setMessage replace it.
     */
    private final Component message;
    public ServerChatEvent(ServerPlayer player, Component message) { this.player = player; this.message = message; }
    public ServerPlayer getPlayer() { return player; }
    public Component getMessage() { return message; }
}
