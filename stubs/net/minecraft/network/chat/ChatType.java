// Stand-in for the host.
package net.minecraft.network.chat;

import net.minecraft.commands.CommandSourceStack;

public record ChatType(String format) {
    /**
     * Fixed English text; Minecraft formats these through translation keys.
     */
    public static final ChatType MSG_COMMAND_INCOMING = new ChatType("%s whispers to you: %s");
    public static final ChatType MSG_COMMAND_OUTGOING = new ChatType("You whisper to %3$s: %2$s");
    public static Bound bind(ChatType type, CommandSourceStack source) { return new Bound(type, source.getDisplayName(), null); }
    public record Bound(ChatType type, Component name, Component targetName) {
        public Bound withTargetName(Component target) { return new Bound(type, name, target); }
        public Component decorate(Component content) {
            return Component.literal(String.format(type.format, name.getString(), content.getString(), targetName == null ? "" : targetName.getString()));
        }
    }
}
