// Stand-in for the host.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final Level level;
    /**
     * Fixed at construction, while Minecraft entities move and update their position.
     */
    private final BlockPos position;
    public Entity(String name, Level level, BlockPos position) {
        this.name = name;
        this.level = level;
        this.position = position;
    }
    public Level level() { return level; }
    public BlockPos blockPosition() { return position; }
    public UUID getUUID() { return uuid; }
    public Component getDisplayName() { return Component.literal(name); }
}
