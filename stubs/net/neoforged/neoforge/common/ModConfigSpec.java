// Stand-in for NeoForge's config spec: a night-config ConfigSpec with comments, kept in a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec extends ConfigSpec {
    private final Map<String, String> comments = new HashMap<>();
    private CommentedConfig config;
    /** Reads the file, sets missing or wrong values to the defaults, and writes it back. */
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        loaded.load();
        correct(loaded);
        comments.forEach(loaded::setComment);
        loaded.save();
        config = loaded;
    }
    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        private <V extends ConfigValue<?>> V add(V value, String key) {
            value.spec = spec;
            value.key = key;
            spec.comments.put(key, comment);
            comment = null;
            return value;
        }
        public BooleanValue define(String key, boolean defaultValue) {
            spec.define(key, defaultValue);
            return add(new BooleanValue(), key);
        }
        public <T> ConfigValue<T> define(String key, T defaultValue) {
            spec.define(key, defaultValue);
            return add(new ConfigValue<>(), key);
        }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            spec.defineInRange(key, defaultValue, min, max);
            return add(new IntValue(), key);
        }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String key, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementCheck) {
            // newElement goes unused here, unlike NeoForge, which keeps it for making new list
            // entries.
            spec.defineList(key, defaultValue, elementCheck);
            return add(new ConfigValue<>(), key);
        }
        public ModConfigSpec build() { return spec; }
    }
    public static class ConfigValue<T> {
        ModConfigSpec spec;
        String key;
        /**
         * Before load this throws NullPointerException, while NeoForge throws
         * IllegalStateException saying the config is not loaded.
         */
        public T get() { return spec.config.get(key); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
}
