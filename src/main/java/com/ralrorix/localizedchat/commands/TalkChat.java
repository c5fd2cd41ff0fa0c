/*
 * Registers /shout, its short names /s and /sh, and /me, and runs them for player sources only; a
 * console source gets 0 and no output. /shout refreshes ConfigCache, asks ChatCosts.allow about
 * the shout channel, then sends the normal formatted line across the shout range. /me sends a
 * plain "* name action" line across the ordinary talk range and checks no channel or cost.
 */
package com.ralrorix.localizedchat.commands;

import com.ralrorix.localizedchat.CommonClass;
import com.ralrorix.localizedchat.ConfigCache;
import com.ralrorix.localizedchat.chat.ChatCosts;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class TalkChat {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralCommandNode<CommandSourceStack> shout = dispatcher.register(Commands.literal("shout")
            .then(Commands.argument("message", MessageArgument.message()).executes(TalkChat::shout)));
        // A redirect carries the rest of the line into shout's children, so /s hello uses the same
        // message argument and executor.
        dispatcher.register(Commands.literal("s").redirect(shout));
        dispatcher.register(Commands.literal("sh").redirect(shout));
        dispatcher.register(Commands.literal("me")
            .then(Commands.argument("action", MessageArgument.message()).executes(TalkChat::me)));
    }

    private static int shout(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer sender = ctx.getSource().getPlayer();
        if (sender == null) return 0;
        ConfigCache.updateCache();
        // A false result ends the command with 0 and no broadcast; ServerTest shows this key sent
        // to the sender when shout is off.
        if (!ChatCosts.allow(sender, ConfigCache.shout, "localizedchat.shout.disabled")) return 0;
        // Flattened to plain text here; formatLine puts it back in the body colour.
        String message = MessageArgument.getMessage(ctx, "message").getString();
        CommonClass.sendInRange(sender, ChatCosts.effectiveRange(sender, ConfigCache.shout.distance),
            recipient -> CommonClass.formatLine(sender, recipient, message));
        return 1;
    }

    private static int me(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer sender = ctx.getSource().getPlayer();
        if (sender == null) return 0;
        ConfigCache.updateCache();
        // Built once and shared by every recipient, since it has no distance tag; it also carries
        // no colour or prefix.
        Component line = Component.literal("* " + sender.getGameProfile().getName() + " "
            + MessageArgument.getMessage(ctx, "action").getString());
        CommonClass.sendInRange(sender, ChatCosts.effectiveRange(sender, ConfigCache.talkRange), recipient -> line);
        return 1;
    }

    public static boolean isPlayerOpped(MinecraftServer server, ServerPlayer player) {
        return server.getPlayerList().isOp(player.getGameProfile());
    }
}
