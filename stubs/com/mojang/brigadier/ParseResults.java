// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

/**
 * Holds a finished context; Brigadier's holds a context builder.
 */
public record ParseResults<S>(CommandContext<S> getContext, CommandNode<S> node, String rest) {}
