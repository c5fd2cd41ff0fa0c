/*
 * Holds whether one chat channel is on, its range and its cost, all as final fields. of builds the
 * cost from a type string through CostSpec.parse, and the constructor turns a null cost into a
 * free one.
 */
package com.ralrorix.localizedchat.chat;

/** Runtime settings for one built-in channel. */
public final class ChannelSettings {
    public final boolean enabled;
    public final int distance;
    public final CostSpec cost;

    public ChannelSettings(boolean enabled, int distance, CostSpec cost) {
        this.enabled = enabled;
        this.distance = distance;
        this.cost = cost == null ? CostSpec.none() : cost;
    }

    public static ChannelSettings of(boolean enabled, int distance, String costType, int hp, int hunger, int xp) {
        return new ChannelSettings(enabled, distance, CostSpec.parse(costType, hp, hunger, xp));
    }
}
