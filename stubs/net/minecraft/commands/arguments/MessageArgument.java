// Stand-in for the host: the rest of the line.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.*;

public class MessageArgument implements ArgumentType<String> {
    public static MessageArgument message() { return new MessageArgument(); }
    public boolean greedy() { return true; }
    public static Component getMessage(CommandContext<CommandSourceStack> context, String name) {
        // Selectors in the text stay as typed; Minecraft can swap in entity names.
        return Component.literal(context.getArgument(name, String.class));
    }
    public static void resolveChatMessage(CommandContext<CommandSourceStack> context, String name, Consumer<PlayerChatMessage> then) {
        then.accept(new PlayerChatMessage(getMessage(context, name)));
    }
}
