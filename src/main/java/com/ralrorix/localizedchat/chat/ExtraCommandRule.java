/*
 * Parses and writes the config lines that enable, disable or price commands outside the built-in
 * chat set. parseAll maps each valid line by its normalized command name, and toLines writes rules
 * back in the same pipe-separated form. describeType rebuilds the cost-type text that
 * CostSpec.parse reads. Names are normalized the same way the command hook normalizes typed
 * commands, so map keys and lookups match.
 */
package com.ralrorix.localizedchat.chat;

import com.ralrorix.localizedchat.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cost/enable rule for a command outside the built-in chat set.
 *
 * Stored as {@code command|enabled|cost_type|hp|hunger|xp}.
 */
public final class ExtraCommandRule {
    public final String command;
    public final boolean enabled;
    public final CostSpec cost;

    public ExtraCommandRule(String command, boolean enabled, CostSpec cost) {
        this.command = normalizeName(command);
        this.enabled = enabled;
        this.cost = cost == null ? CostSpec.none() : cost;
    }

    public static String normalizeName(String raw) {
        // Lowercases the name, strips one leading slash and drops everything from the first space:
        // "/Tp @s ~ ~ ~" gives "tp". Null gives "".
        if (raw == null) return "";
        String value = raw.trim().toLowerCase(Locale.ROOT);
        if (value.startsWith("/")) value = value.substring(1);
        int space = value.indexOf(' ');
        if (space >= 0) value = value.substring(0, space);
        return value;
    }

    public static ExtraCommandRule parseLine(String line) {
        if (line == null) return null;
        String value = line.trim();
        // Blank lines and lines starting with # are not rules and return null.
        if (value.isEmpty() || value.startsWith("#")) return null;
        // Fields after the command are optional and default to enabled true, cost none and amounts
        // 0; e.g. "home|yes|xp|0|0|5" is an enabled rule costing 5 xp. split drops trailing empty
        // fields, so "home|" has one part.
        String[] parts = value.split("\\|");
        String command = parts[0].trim();
        if (command.isEmpty()) return null;
        boolean enabled = true;
        // Text that is neither a true nor a false word falls back to enabled.
        if (parts.length >= 2 && !parts[1].isBlank()) enabled = parseBoolean(parts[1].trim(), true);
        String costType = parts.length >= 3 ? parts[2].trim() : "none";
        int hp = parts.length >= 4 ? parseInt(parts[3], 0) : 0;
        int hunger = parts.length >= 5 ? parseInt(parts[4], 0) : 0;
        int xp = parts.length >= 6 ? parseInt(parts[5], 0) : 0;
        return new ExtraCommandRule(command, enabled, CostSpec.parse(costType, hp, hunger, xp));
    }

    public static Map<String, ExtraCommandRule> parseAll(List<String> lines) {
        Map<String, ExtraCommandRule> rules = new LinkedHashMap<>();
        if (lines == null) return rules;
        for (String line : lines) {
            ExtraCommandRule rule = parseLine(line);
            // An entry like "/" normalizes to an empty name and is rejected here. Only non-blank,
            // non-comment lines are logged as malformed.
            if (rule == null || rule.command.isEmpty()) {
                if (line != null && !line.isBlank() && !line.trim().startsWith("#")) {
                    Constants.LOGGER.warn("Ignoring malformed extra_commands entry: {}", line);
                }
                continue;
            }
            // A later line for the same command replaces the earlier rule, but the key keeps its
            // first insertion position in the LinkedHashMap.
            rules.put(rule.command, rule);
        }
        return rules;
    }

    public static List<String> toLines(List<ExtraCommandRule> rules) {
        List<String> out = new ArrayList<>();
        if (rules == null) return out;
        for (ExtraCommandRule rule : rules) {
            if (rule == null || rule.command.isEmpty()) continue;
            // Amounts are written even when their flag is off, so they survive a round trip
            // through parseLine.
            out.add(rule.command + "|" + rule.enabled + "|" + describeType(rule.cost)
                + "|" + rule.cost.hp + "|" + rule.cost.hunger + "|" + rule.cost.xp);
        }
        return out;
    }

    public static String describeType(CostSpec cost) {
        // && binds tighter than ||, so this reads: null, or free with no flags set.
        if (cost == null || cost.isFree() && !cost.useHp && !cost.useHunger && !cost.useXp) return "none";
        if (cost.useHp && cost.useHunger && cost.useXp) return "all";
        List<String> parts = new ArrayList<>();
        if (cost.useHp) parts.add("hp");
        if (cost.useHunger) parts.add("hunger");
        if (cost.useXp) parts.add("xp");
        return parts.isEmpty() ? "none" : String.join(",", parts);
    }

    private static boolean parseBoolean(String raw, boolean fallback) {
        String value = raw.toLowerCase(Locale.ROOT);
        if (value.equals("true") || value.equals("yes") || value.equals("on") || value.equals("1")) return true;
        if (value.equals("false") || value.equals("no") || value.equals("off") || value.equals("0")) return false;
        return fallback;
    }

    private static int parseInt(String raw, int fallback) {
        try {
            // Non-numeric or out-of-int-range text gives the fallback, which is 0 at every call.
            return Integer.parseInt(raw.trim());
        } catch (Exception ignored) {
            return fallback;
        }
    }
}
