/*
 * Gives common code one getter per config key, independent of the mod loader;
 * ConfigCache.updateCache calls each getter and copies the result. extraCommands returns the raw
 * rule lines.
 */
package com.ralrorix.localizedchat.platform.services;

import java.util.List;

public interface IPlatformHelper {

    boolean opAsPlayer();
    int talkRange();
    int shoutTalkRange();
    int shoutFoodCost();
    boolean shoutDisabled();
    boolean rangeNotifier();
    String posColor();
    String bracketColor();
    String defaultColor();
    String nameColor();
    String angleBraceColor();
    boolean usePrefix();
    String bodyColor();
    String prefix();
    boolean tellEnabled();
    int tellDistance();
    String tellCostType();
    int tellHp();
    int tellHunger();
    int tellXp();
    List<String> extraCommands();
}
