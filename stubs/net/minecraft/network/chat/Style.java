// Stand-in for the host.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Minecraft's Style also holds bold, italic and click events.
 */
public record Style(ChatFormatting color, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null);
    public Style withColor(ChatFormatting color) { return new Style(color, hoverEvent); }
    public Style withHoverEvent(HoverEvent hoverEvent) { return new Style(color, hoverEvent); }
}
