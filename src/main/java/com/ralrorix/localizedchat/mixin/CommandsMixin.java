/*
 * Hooks the start of Commands.performCommand to gate commands that have an extra_commands rule.
 * Non-player sources, built-in chat commands and commands without a rule run untouched. Otherwise
 * ChatCosts.allowCommand checks the rule and charges its cost, and a refusal cancels the call so
 * the command never runs.
 */
package com.ralrorix.localizedchat.mixin;

import com.ralrorix.localizedchat.ConfigCache;
import com.ralrorix.localizedchat.chat.ChatCosts;
import com.ralrorix.localizedchat.chat.ExtraCommandRule;
import com.mojang.brigadier.ParseResults;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Commands.class)
public class CommandsMixin {

    @Inject(method = "performCommand(Lcom/mojang/brigadier/ParseResults;Ljava/lang/String;)V",
            at = @At("HEAD"), cancellable = true)
    private void localizedchat$gateExtraCommands(
            ParseResults<CommandSourceStack> parseResults,
            String command,
            CallbackInfo ci) {
        if (command == null || command.isBlank()) return;
        CommandSourceStack source = parseResults.getContext().getSource();
        ServerPlayer player = source.getPlayer();
        if (player == null) return;

        String root = ExtraCommandRule.normalizeName(command);
        // Built-in chat names are left to their own handlers, so they are not gated or charged
        // here.
        if (root.isEmpty() || ChatCosts.BUILTIN_COMMANDS.contains(root)) return;
        ConfigCache.updateCache();
        ExtraCommandRule rule = ConfigCache.extraCommand(root);
        if (rule == null) return;

        // Payment happens before the command runs, so the cost is taken even if the command itself
        // later fails.
        if (!ChatCosts.allowCommand(player, rule)) {
            ci.cancel();
        }
    }
}
