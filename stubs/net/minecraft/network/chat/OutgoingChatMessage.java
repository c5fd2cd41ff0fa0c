// Stand-in for the host.
package net.minecraft.network.chat;

public record OutgoingChatMessage(Component content) {
    public static OutgoingChatMessage create(PlayerChatMessage message) { return new OutgoingChatMessage(message.decoratedContent()); }
}
