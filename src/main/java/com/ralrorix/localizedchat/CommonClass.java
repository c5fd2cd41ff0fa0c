/*
 * Sends a chat line only to the players that ChatCosts.inRange accepts, building a separate
 * component for each recipient so the distance tag can differ per reader. onChatMessage refreshes
 * ConfigCache, then hands the sender's effective talk range and a formatter to sendInRange, which
 * TalkChat's commands reuse. formatLine builds the line from literal pieces, each coloured from
 * the cached config.
 */
package com.ralrorix.localizedchat;

import com.ralrorix.localizedchat.chat.ChatCosts;

import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

public class CommonClass {

    /** True, so that the vanilla broadcast is cancelled. */
    public static boolean onChatMessage(ServerPlayer sender, String message) {
        // Reads the config again on every message, so values changed since the last update reach
        // the very next line.
        ConfigCache.updateCache();
        sendInRange(sender, ChatCosts.effectiveRange(sender, ConfigCache.talkRange),
            recipient -> formatLine(sender, recipient, message));
        return true;
    }

    public static void sendInRange(ServerPlayer sender, int range, Function<ServerPlayer, Component> line) {
        // Walks every online player in every level, the sender included, and leaves the choice to
        // ChatCosts.inRange.
        for (ServerPlayer recipient : sender.level().getServer().getPlayerList().getPlayers()) {
            if (ChatCosts.inRange(sender, recipient, range)) recipient.sendSystemMessage(line.apply(recipient));
        }
    }

    public static double compareCoordinatesDistance(BlockPos from, BlockPos to) {
        // Straight-line distance in blocks, e.g. (0,64,0) to (51,64,0): distSqr gives 2601, its
        // root 51.0.
        return Math.sqrt(from.distSqr(to));
    }

    /** {@code [prefix] [12m] <name> message}, the first two as the config asks. */
    public static Component formatLine(ServerPlayer sender, ServerPlayer recipient, String message) {
        MutableComponent line = Component.literal("");
        if (ConfigCache.usePrefix) enclose(line, "[", ConfigCache.prefix, ConfigCache.defaultColor, "] ", ConfigCache.bracketColor);
        if (ConfigCache.rangeNotifier) {
            // Only coordinates count and the cast truncates: 51.9 blocks shows as [51m], and a
            // reader in another level at the same spot sees [0m].
            int distance = (int) compareCoordinatesDistance(sender.blockPosition(), recipient.blockPosition());
            enclose(line, "[", distance + "m", ConfigCache.posColor, "] ", ConfigCache.bracketColor);
        }
        enclose(line, "<", sender.getGameProfile().getName(), ConfigCache.nameColor, "> ", ConfigCache.angleBraceColor);
        return line.append(colored(message, ConfigCache.bodyColor));
    }

    private static void enclose(MutableComponent line, String open, String text, String color, String close, String braceColor) {
        line.append(colored(open, braceColor)).append(colored(text, color)).append(colored(close, braceColor));
    }

    // An unknown colour name leaves the text uncoloured.
    private static Component colored(String text, String color) {
        return Component.literal(text).setStyle(Style.EMPTY.withColor(ChatFormatting.getByName(color)));
    }
}
