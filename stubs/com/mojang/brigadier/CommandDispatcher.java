// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);
    public LiteralCommandNode<S> register(CommandNode<S> command) {
        return (LiteralCommandNode<S>) root.then(command).children.get(command.name);
    }
    public ParseResults<S> parse(String command, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        CommandNode<S> node = root;
        for (String rest = command.strip(); ; ) {
            String word = rest.split(" ", 2)[0];
            // Any argument child accepts any word without parsing, and the first match in
            // insertion order wins; Brigadier parses with the argument type instead.
            CommandNode<S> next = rest.isEmpty() ? null : node.children.values().stream()
                .filter(child -> child.type != null || child.name.equals(word)).findFirst().orElse(null);
            if (next == null) return new ParseResults<>(context, node, rest);
            String read = next.type != null && next.type.greedy() ? rest : word;
            if (next.type != null) context.arguments().put(next.name, read);
            rest = rest.substring(read.length()).strip();
            node = next.redirect != null ? next.redirect : next;
        }
    }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (!parse.rest().isEmpty() || parse.node().command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return parse.node().command.run(parse.getContext());
    }
}
