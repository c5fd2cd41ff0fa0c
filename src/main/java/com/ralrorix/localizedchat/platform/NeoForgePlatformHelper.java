/*
 * Supplies the platform-neutral settings behind IPlatformHelper from the NeoForge common config,
 * so shared chat code can read range, shout, colour, prefix and tell settings without knowing the
 * loader. Each method calls get() on its config value at call time and keeps no copy, so a
 * reloaded config is seen on the next call. No method here checks or clamps the values.
 */
package com.ralrorix.localizedchat.platform;

import com.ralrorix.localizedchat.NeoForgeChatConfig;
import com.ralrorix.localizedchat.platform.services.IPlatformHelper;

import java.util.List;

/**
 * Holds no fields, so one instance can serve every caller.
 */
public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public boolean opAsPlayer() {
        return NeoForgeChatConfig.COMMON.opAsPlayer.get();
    }

    @Override
    public int talkRange() {
        return NeoForgeChatConfig.COMMON.talkRange.get();
    }

    @Override
    public int shoutTalkRange() {
        return NeoForgeChatConfig.COMMON.shoutTalkRange.get();
    }

    @Override
    public int shoutFoodCost() {
        return NeoForgeChatConfig.COMMON.shoutFoodCost.get();
    }

    @Override
    public boolean shoutDisabled() {
        return NeoForgeChatConfig.COMMON.shoutDisabled.get();
    }

    @Override
    public boolean rangeNotifier() {
        return NeoForgeChatConfig.COMMON.rangeNotifier.get();
    }

    @Override
    public String posColor() {
        return NeoForgeChatConfig.COMMON.posColor.get();
    }

    @Override
    public String bracketColor() {
        return NeoForgeChatConfig.COMMON.bracketColor.get();
    }

    @Override
    public String defaultColor() {
        return NeoForgeChatConfig.COMMON.defaultColor.get();
    }

    @Override
    public String nameColor() {
        return NeoForgeChatConfig.COMMON.nameColor.get();
    }

    @Override
    public String angleBraceColor() {
        return NeoForgeChatConfig.COMMON.angleBraceColor.get();
    }

    @Override
    public boolean usePrefix() {
        return NeoForgeChatConfig.COMMON.usePrefix.get();
    }

    @Override
    public String bodyColor() {
        return NeoForgeChatConfig.COMMON.bodyColor.get();
    }

    @Override
    public String prefix() {
        return NeoForgeChatConfig.COMMON.prefix.get();
    }

    @Override
    public boolean tellEnabled() {
        return NeoForgeChatConfig.COMMON.tellEnabled.get();
    }

    @Override
    public int tellDistance() {
        return NeoForgeChatConfig.COMMON.tellDistance.get();
    }

    /**
     * The cost type comes back as the raw configured string, and the three numeric cost getters
     * below are returned alongside it; choosing among them is left to callers.
     */
    @Override
    public String tellCostType() {
        return NeoForgeChatConfig.COMMON.tellCostType.get();
    }

    @Override
    public int tellHp() {
        return NeoForgeChatConfig.COMMON.tellHp.get();
    }

    @Override
    public int tellHunger() {
        return NeoForgeChatConfig.COMMON.tellHunger.get();
    }

    @Override
    public int tellXp() {
        return NeoForgeChatConfig.COMMON.tellXp.get();
    }

    @Override
    public List<String> extraCommands() {
        // List.copyOf hands callers an unmodifiable snapshot, so they cannot change the config's
        // own list, and it throws NullPointerException if the list holds a null entry.
        return List.copyOf(NeoForgeChatConfig.COMMON.extraCommands.get());
    }
}
