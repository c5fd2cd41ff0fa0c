/*
 * Replaces vanilla's registration of /msg and its aliases with a command that enforces the tell
 * channel's settings. The executor refuses when the channel is off, and lets non-player sources
 * through unchecked. For players it splits targets by range, reports each target that is too far
 * and charges the sender only if some target is in range, then delivers through sendVanilla.
 * Cancelling at the head of register stops vanilla's own nodes from being added.
 */
package com.ralrorix.localizedchat.mixin;

import com.ralrorix.localizedchat.ConfigCache;
import com.ralrorix.localizedchat.chat.ChatCosts;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingChatMessage;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.commands.MsgCommand;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces /msg {@code <targets> <message>} with a version guarded by range,
 * enablement and cost checks.
 */
@Mixin(MsgCommand.class)
public class MsgCommandMixin {

    @Inject(method = "register(Lcom/mojang/brigadier/CommandDispatcher;)V",
            at = @At("HEAD"), cancellable = true)
    private static void localizedchat$register(CommandDispatcher<CommandSourceStack> dispatcher, CallbackInfo ci) {
        // The returned node is kept so the tell and w aliases can redirect to it.
        LiteralCommandNode<CommandSourceStack> msg = dispatcher.register(Commands.literal("msg")
            .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("message", MessageArgument.message())
                    .executes(ctx -> {
                        ConfigCache.updateCache();
                        CommandSourceStack source = ctx.getSource();
                        ServerPlayer sender = source.getPlayer();
                        // This check comes before the null-sender test, so a disabled channel also
                        // blocks console use.
                        if (!ConfigCache.tell.enabled) {
                            ChatCosts.failWithHover(source, "localizedchat.tell.disabled", "localizedchat.tell.config");
                            return 0;
                        }

                        Collection<ServerPlayer> allTargets = EntityArgument.getPlayers(ctx, "targets");
                        // Non-player sources skip range and cost and reach every target; the
                        // target count is returned.
                        if (sender == null) {
                            MessageArgument.resolveChatMessage(ctx, "message",
                                message -> sendVanilla(source, allTargets, message));
                            return allTargets.size();
                        }

                        // For an exempt operator or a negative distance this is Integer.MAX_VALUE,
                        // so every target counts as in range, even in other dimensions.
                        int range = ChatCosts.effectiveRange(sender, ConfigCache.tell.distance);
                        List<ServerPlayer> inRange = new ArrayList<>();
                        List<ServerPlayer> outOfRange = new ArrayList<>();
                        for (ServerPlayer target : allTargets) {
                            // The sender messaging themselves is never rejected by range.
                            if (target.getUUID().equals(sender.getUUID())
                                || ChatCosts.inRange(sender, target, range)) {
                                inRange.add(target);
                            } else {
                                outOfRange.add(target);
                            }
                        }

                        // Report each out-of-range recipient separately.
                        for (ServerPlayer target : outOfRange) {
                            // The message shows the configured distance, not the effective one, so
                            // an exempt operator never reaches this.
                            source.sendFailure(Component.translatable("localizedchat.tell.too_far",
                                target.getDisplayName(),
                                ConfigCache.tell.distance < 0 ? "unlimited" : String.valueOf(ConfigCache.tell.distance)));
                        }
                        // When every target was out of range, the per-target failures already
                        // explain why; the no-targets message appears only when the target list
                        // was empty.
                        if (inRange.isEmpty()) {
                            if (outOfRange.isEmpty()) {
                                source.sendFailure(Component.translatable("localizedchat.tell.no_targets"));
                            }
                            return 0;
                        }
                        // Charged once per command, not per recipient: an xp cost of 5 with three
                        // targets takes 5. Because it comes after the range filter, a fully
                        // out-of-range attempt costs nothing; tryPay sends its own shortfall
                        // message.
                        if (!ChatCosts.tryPay(sender, ConfigCache.tell.cost)) return 0;

                        MessageArgument.resolveChatMessage(ctx, "message",
                            message -> sendVanilla(source, inRange, message));
                        // Returns the number of recipients the message was sent to.
                        return inRange.size();
                    }))));

        // Mirror vanilla's aliases by redirecting them to the same command tree.
        dispatcher.register(Commands.literal("tell").redirect(msg));
        dispatcher.register(Commands.literal("w").redirect(msg));
        // Skips vanilla's registration, which would otherwise add its own unguarded msg node.
        ci.cancel();
    }

    /** Delivers the message to the given targets the way vanilla /msg does. */
    private static void sendVanilla(CommandSourceStack source, Collection<ServerPlayer> targets,
                                    PlayerChatMessage message) {
        // The incoming binding decorates what recipients see; the outgoing one decorates the
        // sender's echo.
        ChatType.Bound incoming = ChatType.bind(ChatType.MSG_COMMAND_INCOMING, source);
        ChatType.Bound outgoing = ChatType.bind(ChatType.MSG_COMMAND_OUTGOING, source);
        // One outgoing message is created and shared by every recipient.
        OutgoingChatMessage outgoingMessage = OutgoingChatMessage.create(message);

        for (ServerPlayer target : targets) {
            // Filtering is decided for each target separately.
            boolean filtered = source.shouldFilterMessageTo(target);
            target.sendChatMessage(outgoingMessage, filtered, incoming);
            // Only player sources get an echo: one per recipient, naming them, and never filtered.
            if (source.getPlayer() != null) {
                source.sendChatMessage(outgoingMessage, false, outgoing.withTargetName(target.getDisplayName()));
            }
        }
    }
}
