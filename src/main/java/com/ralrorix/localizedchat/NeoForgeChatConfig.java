/*
 * Declares the mod's common config keys with NeoForge's ModConfigSpec and keeps ConfigCache in
 * step with the file. Constructing COMMON defines each key, with its comment, default and allowed
 * range, on the shared BUILDER. commonSpec is then built from what BUILDER holds. The two
 * listeners rebuild the cache when the config is first loaded and whenever it is reloaded.
 */
package com.ralrorix.localizedchat;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.BooleanValue;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import net.neoforged.neoforge.common.ModConfigSpec.IntValue;

public class NeoForgeChatConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final Common COMMON = new Common();
    /**
     * Static fields initialize in source order, so COMMON has defined every key before this build;
     * swapping the two lines would build a spec with no keys.
     */
    public static final ModConfigSpec commonSpec = BUILDER.build();

    public static class Common {
        /**
         * With the full int range, the range keys accept the negative values their comments give
         * meaning to.
         */
        private static final int MIN = Integer.MIN_VALUE;
        private static final int MAX = Integer.MAX_VALUE;

        public final BooleanValue opAsPlayer = BUILDER.comment("Ops count as players").define("op_as_player", false);
        public final IntValue talkRange = BUILDER.comment("Chat range; negative: unlimited").defineInRange("talk_range", 50, MIN, MAX);
        public final IntValue shoutTalkRange = BUILDER.comment("/shout range; negative: unlimited").defineInRange("shout_talk_range", 200, MIN, MAX);
        /**
         * Cost keys start at 0, so a negative cost falls outside the allowed range.
         */
        public final IntValue shoutFoodCost = BUILDER.comment("Food a /shout costs").defineInRange("shout_food_cost", 2, 0, MAX);
        public final BooleanValue shoutDisabled = BUILDER.comment("Turns /shout off").define("shout_disabled", false);
        public final BooleanValue rangeNotifier = BUILDER.comment("Shows the distance as [12m]").define("range_notifier", false);
        public final ConfigValue<String> posColor = BUILDER.comment("Colour of the distance").define("pos_color", "yellow");
        public final ConfigValue<String> bracketColor = BUILDER.comment("Colour of [ ]").define("bracket_color", "gray");
        public final ConfigValue<String> defaultColor = BUILDER.comment("Colour of the prefix").define("default_color", "white");
        public final ConfigValue<String> nameColor = BUILDER.comment("Colour of the name").define("name_color", "white");
        public final ConfigValue<String> angleBraceColor = BUILDER.comment("Colour of < >").define("angle_brace_color", "gray");
        public final BooleanValue usePrefix = BUILDER.comment("Starts lines with [prefix]").define("use_prefix", false);
        public final ConfigValue<String> bodyColor = BUILDER.comment("Colour of the message").define("body_color", "white");
        public final ConfigValue<String> prefix = BUILDER.comment("The prefix").define("prefix", "Local");
        public final BooleanValue tellEnabled = BUILDER.comment("Allows /msg, /tell and /w").define("tell_enabled", true);
        public final IntValue tellDistance = BUILDER.comment("Whisper range; negative: unlimited").defineInRange("tell_distance", 50, MIN, MAX);
        /**
         * Not checked beyond being a String; CostSpec.parse decides what the words mean.
         */
        public final ConfigValue<String> tellCostType = BUILDER.comment("Whisper cost: hp, hunger, xp, hp,xp, all, none")
            .define("tell_cost_type", "none");
        public final IntValue tellHp = BUILDER.comment("Health a whisper costs").defineInRange("tell_hp", 0, 0, MAX);
        public final IntValue tellHunger = BUILDER.comment("Food a whisper costs").defineInRange("tell_hunger", 0, 0, MAX);
        public final IntValue tellXp = BUILDER.comment("XP points a whisper costs").defineInRange("tell_xp", 0, 0, MAX);
        /**
         * Each element must be a String, and an empty string is what a newly added element starts
         * as. ExtraCommandRule.parseAll reads the lines; for example, home|true|xp|0|0|5 makes
         * /home cost 5 XP points in ServerTest.
         */
        public final ConfigValue<List<? extends String>> extraCommands = BUILDER.comment("command|enabled|cost_type|hp|hunger|xp lines")
            .defineListAllowEmpty("extra_commands", List.of(), () -> "", String.class::isInstance);
    }

    /**
     * ModConfigEvent is a mod-bus event; the whole cache is rebuilt from the platform helper each
     * time.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        ConfigCache.updateCache();
    }

    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        // Without this, an edited file would reach chat only when a message or command next calls
        // updateCache itself.
        ConfigCache.updateCache();
    }
}
