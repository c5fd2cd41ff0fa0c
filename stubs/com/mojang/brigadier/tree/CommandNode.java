// Stand-in for Brigadier: a node (an argument if typed) and its builder.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;

public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public Command<S> command;
    public CommandNode<S> redirect;
    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }
    /** Merges a child into the one of its name, if any. */
    public CommandNode<S> then(CommandNode<S> node) {
        CommandNode<S> held = children.putIfAbsent(node.name, node);
        if (held != null) {
            if (node.command != null) held.command = node.command;
            node.children.values().forEach(held::then);
        }
        return this;
    }
    public CommandNode<S> executes(Command<S> command) { this.command = command; return this; }
    public CommandNode<S> redirect(CommandNode<S> target) { redirect = target; return this; }
}
