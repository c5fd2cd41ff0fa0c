// Stand-in for the host: a dimension.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public record Level(String dimension, MinecraftServer getServer) {}
