/*
 * Decides whether a player may use a chat channel or a gated command, and charges its cost. allow
 * and allowCommand first check the enabled flag and send a translated notice when it is off, then
 * hand over to tryPay, which checks every enabled cost before deducting any. Operators skip costs
 * and range limits unless ConfigCache.opAsPlayer is set. effectiveRange and inRange turn a
 * configured distance into a reach test, with Integer.MAX_VALUE meaning unlimited.
 */
package com.ralrorix.localizedchat.chat;

import com.ralrorix.localizedchat.CommonClass;
import com.ralrorix.localizedchat.ConfigCache;
import com.ralrorix.localizedchat.commands.TalkChat;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Shared cost, range and exemption checks for built-in and extra chat commands.
 */
public final class ChatCosts {
    /** Commands handled directly by the built-in chat handlers/mixins. */
    public static final Set<String> BUILTIN_COMMANDS = Set.of("shout", "s", "sh", "me", "tell", "msg", "w");

    private ChatCosts() {}

    public static boolean isOpExempt(ServerPlayer player) {
        // A null player, or a level with no server, counts as not exempt, so such a player is
        // charged normally.
        if (player == null || player.level().getServer() == null) return false;
        return !ConfigCache.opAsPlayer && TalkChat.isPlayerOpped(player.level().getServer(), player);
    }

    public static int effectiveRange(ServerPlayer sender, int range) {
        if (isOpExempt(sender)) return Integer.MAX_VALUE;
        // Exempt senders and negative configured ranges both become Integer.MAX_VALUE; e.g. range
        // -1 returns MAX_VALUE, which inRange treats as reaching every level.
        return range < 0 ? Integer.MAX_VALUE : range;
    }

    public static boolean inRange(Entity sender, Entity recipient, int range) {
        if (sender == null || recipient == null) return false;
        // MAX_VALUE matches recipients in any level, other dimensions included. Any other negative
        // range passes only within the sender's level, with no distance limit.
        if (range < 0 || range == Integer.MAX_VALUE) {
            return sender.level() == recipient.level() || range == Integer.MAX_VALUE;
        }
        if (sender.level() != recipient.level()) return false;
        // The result must be at most the range, so a recipient exactly at the limit is still
        // reached.
        return CommonClass.compareCoordinatesDistance(sender.blockPosition(), recipient.blockPosition()) <= range;
    }

    public static boolean allow(ServerPlayer sender, ChannelSettings channel, String disabledKey) {
        if (sender == null || channel == null) return false;
        if (!channel.enabled) {
            sender.sendSystemMessage(Component.translatable(disabledKey));
            return false;
        }
        return tryPay(sender, channel.cost);
    }

    public static boolean allowCommand(ServerPlayer sender, ExtraCommandRule rule) {
        // A null rule passes, because a command with no rule is not gated; allow instead rejects a
        // null channel.
        if (sender == null || rule == null) return true;
        if (!rule.enabled) {
            sender.sendSystemMessage(Component.translatable("localizedchat.command.disabled", rule.command));
            return false;
        }
        return tryPay(sender, rule.cost);
    }

    public static boolean tryPay(ServerPlayer sender, CostSpec cost) {
        if (sender == null) return false;
        if (isOpExempt(sender) || cost == null || cost.isFree()) return true;
        // All three checks run before any deduction, so a player who can pay the health but not
        // the xp loses nothing.
        if (cost.useHp && cost.hp > 0 && sender.getHealth() < cost.hp) {
            sender.sendSystemMessage(Component.translatable("localizedchat.cost.not_enough_hp", cost.hp));
            return false;
        }
        if (cost.useHunger && cost.hunger > 0 && sender.getFoodData().getFoodLevel() < cost.hunger) {
            sender.sendSystemMessage(Component.translatable("localizedchat.cost.not_enough_hunger", cost.hunger));
            return false;
        }
        if (cost.useXp && cost.xp > 0 && getAvailableXp(sender) < cost.xp) {
            sender.sendSystemMessage(Component.translatable("localizedchat.cost.not_enough_xp", cost.xp));
            return false;
        }
        // Health is floored at 1, so a cost never kills: health 5 with an hp cost of 5 passes the
        // check above and ends at 1, not 0.
        if (cost.useHp && cost.hp > 0) sender.setHealth(Math.max(1.0F, sender.getHealth() - cost.hp));
        if (cost.useHunger && cost.hunger > 0) sender.getFoodData().setFoodLevel(Math.max(0, sender.getFoodData().getFoodLevel() - cost.hunger));
        // A negative amount makes giveExperiencePoints take points away; the check above ensures
        // enough are there.
        if (cost.useXp && cost.xp > 0) sender.giveExperiencePoints(-cost.xp);
        return true;
    }

    /**
     * Sends a failure message whose hover text shows the second translation key, used to point at
     * the config setting.
     */
    public static void failWithHover(CommandSourceStack source, String messageKey, String hoverKey) {
        MutableComponent message = Component.translatable(messageKey);
        message.setStyle(message.getStyle().withHoverEvent(new HoverEvent.ShowText(Component.translatable(hoverKey))));
        source.sendFailure(message);
    }

    /**
     * Totals the player's experience points from their level with the piecewise curve, then adds
     * progress into the current level. Example: level 20 gives 2.5*400 - 40.5*20 + 360 = 550, plus
     * the rounded share of getXpNeededForNextLevel given by experienceProgress.
     */
    public static int getAvailableXp(Player player) {
        int level = player.experienceLevel;
        int total;
        if (level <= 16) {
            total = level * level + 6 * level;
        } else if (level <= 31) {
            total = (int) Math.floor(2.5 * level * level - 40.5 * level + 360.0);
        } else {
            total = (int) Math.floor(4.5 * level * level - 162.5 * level + 2220.0);
        }
        total += Math.round(player.experienceProgress * player.getXpNeededForNextLevel());
        // Clamped so a negative total can never satisfy or undercut a cost check.
        return Math.max(0, total);
    }
}
