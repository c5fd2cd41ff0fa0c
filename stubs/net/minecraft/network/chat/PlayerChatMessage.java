// Stand-in for the host.
package net.minecraft.network.chat;

public record PlayerChatMessage(Component decoratedContent) {}
