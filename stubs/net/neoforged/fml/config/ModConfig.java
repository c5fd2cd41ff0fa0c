// Stand-in for NeoForge.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfigSpec getSpec, String getFileName) {
    public enum Type { COMMON }
}
