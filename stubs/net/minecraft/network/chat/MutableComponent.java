// Stand-in for the host.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public Style getStyle() { return style; }
    public MutableComponent setStyle(Style style) { this.style = style; return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    /** A translatable shows its key and arguments. */
    public String getString() {
        // Minecraft instead puts the arguments into the text that the key translates to.
        String out = args == null || args.length == 0 ? text
            : text + Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : "" + arg).toList();
        for (Component sibling : siblings) out += sibling.getString();
        return out;
    }
}
