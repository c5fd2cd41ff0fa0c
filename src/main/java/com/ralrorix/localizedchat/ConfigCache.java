/*
 * Keeps a static snapshot of the platform config so chat code reads plain fields. updateCache
 * copies every value from Services.PLATFORM, then rebuilds the shout and tell channel settings and
 * the extra-command map. Chat and TalkChat's commands run it before they act, and config load and
 * reload run it too. The public fields are shared and overwritten in place.
 */
package com.ralrorix.localizedchat;

import com.ralrorix.localizedchat.chat.ChannelSettings;
import com.ralrorix.localizedchat.chat.CostSpec;
import com.ralrorix.localizedchat.chat.ExtraCommandRule;
import com.ralrorix.localizedchat.platform.Services;
import com.ralrorix.localizedchat.platform.services.IPlatformHelper;

import java.util.Map;

public class ConfigCache {

    public static boolean opAsPlayer, rangeNotifier, usePrefix;
    public static int talkRange;
    public static String prefix, posColor, bracketColor, defaultColor, nameColor, angleBraceColor, bodyColor;
    public static ChannelSettings shout, tell;
    /**
     * Empty until the first update, so extraCommand gives null before then.
     */
    private static Map<String, ExtraCommandRule> extraCommands = Map.of();

    public static void updateCache() {
        IPlatformHelper config = Services.PLATFORM;
        opAsPlayer = config.opAsPlayer();
        talkRange = config.talkRange();
        rangeNotifier = config.rangeNotifier();
        usePrefix = config.usePrefix();
        prefix = config.prefix();
        posColor = config.posColor();
        bracketColor = config.bracketColor();
        defaultColor = config.defaultColor();
        nameColor = config.nameColor();
        angleBraceColor = config.angleBraceColor();
        bodyColor = config.bodyColor();
        // Shout costs food only: the flags are hp off, hunger on, xp off, with shout_food_cost as
        // the hunger amount, and shout_disabled is inverted into the enabled flag.
        shout = new ChannelSettings(!config.shoutDisabled(), config.shoutTalkRange(),
            new CostSpec(false, true, false, 0, config.shoutFoodCost(), 0));
        tell = ChannelSettings.of(config.tellEnabled(), config.tellDistance(), config.tellCostType(),
            config.tellHp(), config.tellHunger(), config.tellXp());
        extraCommands = ExtraCommandRule.parseAll(config.extraCommands());
    }

    public static ExtraCommandRule extraCommand(String root) {
        return extraCommands.get(root);
    }
}
