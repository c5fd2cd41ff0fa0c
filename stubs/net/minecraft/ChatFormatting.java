// Stand-in for the host.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    /**
     * Minecraft's enum also lists formats such as bold and reset.
     */
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;
    public static ChatFormatting getByName(String name) {
        for (ChatFormatting color : values()) if (color.name().equalsIgnoreCase(name)) return color;
        return null;
    }
}
