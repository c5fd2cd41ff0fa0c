// Stand-in for Brigadier.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> extends CommandNode<S> {
    /**
     * Brigadier's constructor also takes command, requirement and redirect.
     */
    public LiteralCommandNode(String name) { super(name, null); }
}
