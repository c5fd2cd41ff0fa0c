/*
 * Tests the rule parsers and cost logic on a ServerPlayer built without a running server. It
 * covers how CostSpec.parse reads cost words, how extra-command lines are parsed, normalized and
 * written back, how ChatCosts.tryPay handles costs the player cannot meet, and the XP counted as
 * available at three levels.
 */
package com.ralrorix.localizedchat;

import static org.junit.jupiter.api.Assertions.*;

import com.ralrorix.localizedchat.chat.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class RulesTest {
    private final ServerPlayer player = new ServerPlayer("p", new Level("overworld", null), new BlockPos(0, 0, 0));

    @Test
    void costSpecParse() {
        CostSpec cost = CostSpec.parse(" HP + food;exp ", 1, 2, 3);
        assertTrue(cost.useHp && cost.useHunger && cost.useXp && !CostSpec.parse("hearts/bogus", 1, 1, 1).useXp);
        assertTrue(CostSpec.parse("*", 0, 1, 0).useXp);
        // null, "off" and an unknown word all give a spec with hunger off.
        for (String free : new String[] {null, "off", "bogus"}) assertFalse(CostSpec.parse(free, 5, 5, 5).useHunger);
        assertTrue(CostSpec.parse("hp", -3, 0, 0).isFree());
    }

    @Test
    void extraCommandRules() {
        assertEquals("home", ExtraCommandRule.parseLine("/Home set").command);
        assertNull(ExtraCommandRule.parseLine(" # note"));
        // The later home line replaces the first, with "on" read as true and "food" as hunger;
        // blank, nameless and bare "/" lines are dropped; in spawn, "maybe" reads as true and "x"
        // as 0.
        var rules = ExtraCommandRule.parseAll(List.of("home|false", " ", "|true", "/", "spawn|maybe|hp,xp|2|x|4", "home|on|food|0|3"));
        List<String> lines = ExtraCommandRule.toLines(List.copyOf(rules.values()));
        assertEquals(List.of("home|true|hunger|0|3|0", "spawn|true|hp,xp|2|0|4"), lines);
        // Lines written by toLines parse back to the same lines.
        assertEquals(lines, ExtraCommandRule.toLines(List.copyOf(ExtraCommandRule.parseAll(lines).values())));
    }

    @Test
    void tryPayChecksEveryCostBeforeTakingAny() {
        player.setHealth(5);
        player.getFoodData().setFoodLevel(2);
        assertFalse(ChatCosts.tryPay(player, new CostSpec(true, true, true, 9, 9, 9)));
        assertFalse(ChatCosts.tryPay(player, new CostSpec(true, true, false, 5, 3, 0)));
        assertTrue(ChatCosts.tryPay(player, new CostSpec(true, true, false, 5, 2, 0)));
        // Each failed attempt reports one missing cost: hp for the first, hunger for the second.
        assertEquals(List.of("localizedchat.cost.not_enough_hp[9]", "localizedchat.cost.not_enough_hunger[3]"), player.received);
        assertEquals(List.of(1f, 0), List.of(player.getHealth(), player.getFoodData().getFoodLevel()));
    }

    @Test
    void availableXpInEachLevelBand() {
        for (int[] level : new int[][] {{10, 160}, {20, 550}, {40, 2920}}) {
            player.experienceLevel = level[0];
            assertEquals(level[1], ChatCosts.getAvailableXp(player));
        }
    }
}
