// Stand-in for the host: a mixin target.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.lang.invoke.MethodType;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.fml.loading.Mixins;

public class MsgCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Unlike Minecraft's, this adds no msg, tell or w command.
        Mixins.head("register", MethodType.methodType(void.class, CommandDispatcher.class), dispatcher);
    }
}
