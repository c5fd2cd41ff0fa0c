/*
 * Describes which of health, hunger and experience a command or channel charges, and how much.
 * parse turns a loose type string plus three amounts into an instance. The constructor clamps
 * amounts to zero or above, and isFree reports whether nothing would actually be deducted.
 */
package com.ralrorix.localizedchat.chat;

import java.util.Locale;

/**
 * Cost flags for one command/channel. Any positive enabled cost is completely
 * bypassed for players who qualify as server operators.
 */
public final class CostSpec {
    public final boolean useHp;
    public final boolean useHunger;
    public final boolean useXp;
    public final int hp;
    public final int hunger;
    public final int xp;

    public CostSpec(boolean useHp, boolean useHunger, boolean useXp, int hp, int hunger, int xp) {
        this.useHp = useHp;
        this.useHunger = useHunger;
        this.useXp = useXp;
        // A configured -3 becomes 0, which simply turns that cost off.
        this.hp = Math.max(0, hp);
        this.hunger = Math.max(0, hunger);
        this.xp = Math.max(0, xp);
    }

    public static CostSpec none() {
        return new CostSpec(false, false, false, 0, 0, 0);
    }

    /** Accepts hp, hunger, xp, combinations like "hp,xp", or all/none. */
    public static CostSpec parse(String raw, int hp, int hunger, int xp) {
        // Null is read as "none". Matching is case-insensitive and ignores surrounding spaces.
        String value = raw == null ? "none" : raw.trim().toLowerCase(Locale.ROOT);
        if (value.isEmpty() || value.equals("none") || value.equals("off") || value.equals("false") || value.equals("0")) {
            return none();
        }
        // "all" or "*" sets all three flags and skips the split below.
        boolean useHp = value.equals("all") || value.equals("*");
        boolean useHunger = useHp;
        boolean useXp = useHp;
        if (!useHp) {
            // Any run of commas, plus signs, pipes, slashes, semicolons, ampersands or whitespace
            // separates names; e.g. "HP + xp" sets hp and xp but not hunger.
            for (String part : value.split("[,+|/;&\\s]+")) {
                switch (part) {
                    case "hp", "health", "heart", "hearts" -> useHp = true;
                    case "hunger", "food", "foodlevel" -> useHunger = true;
                    case "xp", "exp", "experience" -> useXp = true;
                    case "all" -> {
                        useHp = true;
                        useHunger = true;
                        useXp = true;
                    }
                    default -> {
                        // Unknown segments are ignored.
                    }
                }
            }
        }
        // A string with only unknown names, such as "mana", gives the same free spec as "none".
        if (!useHp && !useHunger && !useXp) return none();
        return new CostSpec(useHp, useHunger, useXp, hp, hunger, xp);
    }

    /**
     * A flag that is set but has an amount of 0 still counts as free, e.g. useHp with hp 0.
     */
    public boolean isFree() {
        return (!useHp || hp <= 0)
            && (!useHunger || hunger <= 0)
            && (!useXp || xp <= 0);
    }
}
