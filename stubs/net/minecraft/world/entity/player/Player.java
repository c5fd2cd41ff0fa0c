// Stand-in for the host.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public int experienceLevel;
    public float experienceProgress;
    public int totalExperience;
    private final FoodData foodData = new FoodData();
    private float health = 20;
    public Player(String name, Level level, BlockPos position) { super(name, level, position); }
    public GameProfile getGameProfile() { return new GameProfile(getUUID(), getDisplayName().getString()); }
    public float getHealth() { return health; }
    /**
     * No clamping here, while Minecraft keeps health between zero and the maximum.
     */
    public void setHealth(float health) { this.health = health; }
    public FoodData getFoodData() { return foodData; }
    public int getXpNeededForNextLevel() { return pointsToNext(experienceLevel); }
    private static int pointsToNext(int level) {
        return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7;
    }
    /** Level and progress follow the total. */
    public void giveExperiencePoints(int points) {
        totalExperience = Math.max(0, totalExperience + points);
        int left = totalExperience;
        // Rebuilds the level from the total alone, while Minecraft adds onto the current level and
        // progress.
        for (experienceLevel = 0; left >= pointsToNext(experienceLevel); experienceLevel++) left -= pointsToNext(experienceLevel);
        experienceProgress = (float) left / pointsToNext(experienceLevel);
    }
}
