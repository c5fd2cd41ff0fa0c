// Stand-in for the loader's mixins. Nothing is woven: the stand-in's target methods call head() first.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.lang.invoke.MethodType;
import java.lang.reflect.*;
import java.util.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    /** What the mods.toml [[mixins]] list. @Mixin, kept in class files only, is not read. */
    private static final List<Class<?>> MIXINS = new ArrayList<>();
    static {
        ClassLoader loader = Mixins.class.getClassLoader();
        try {
            for (var mods : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                for (Config entry : TomlFormat.instance().createParser().parse(mods).getOrElse("mixins", List.<Config>of())) {
                    Config json = JsonFormat.minimalInstance().createParser().parse(loader.getResource(entry.get("config")));
                    for (String name : json.<List<String>>get("mixins")) MIXINS.add(Class.forName(json.get("package") + "." + name));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    /** Runs each @Inject(at = @At("HEAD")) of this method; true when one cancelled it, which then returns. */
    public static boolean head(String name, MethodType type, Object... args) {
        // Always cancellable here, whereas in Mixin cancel() throws unless the @Inject sets
        // cancellable = true.
        CallbackInfo info = new CallbackInfo(name, true);
        Object[] call = Arrays.copyOf(args, args.length + 1);
        call[args.length] = info;
        for (Class<?> mixin : MIXINS) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only the first @At is read and only HEAD runs, whereas Mixin injects at every
                // listed point.
                if (inject == null || !inject.at()[0].value().equals("HEAD")
                    || !List.of(inject.method()).contains(name + type.toMethodDescriptorString())) continue;
                try {
                    handler.setAccessible(true);
                    handler.invoke(Modifier.isStatic(handler.getModifiers()) ? null : mixin.getDeclaredConstructor().newInstance(), call);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return info.isCancelled();
    }
}
