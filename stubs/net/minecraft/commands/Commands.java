// Stand-in for the host.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.lang.invoke.MethodType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.MsgCommand;
import net.neoforged.fml.loading.Mixins;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Registers only the message commands; Minecraft's Commands registers every vanilla command.
     */
    public Commands() { MsgCommand.register(dispatcher); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public static LiteralCommandNode<CommandSourceStack> literal(String name) { return new LiteralCommandNode<>(name); }
    public static CommandNode<CommandSourceStack> argument(String name, ArgumentType<?> type) { return new CommandNode<>(name, type); }
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        performCommand(dispatcher.parse(line, source), line);
    }
    public void performCommand(ParseResults<CommandSourceStack> parse, String command) {
        MethodType type = MethodType.methodType(void.class, ParseResults.class, String.class);
        if (Mixins.head("performCommand", type, parse, command)) return;
        try {
            dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            parse.getContext().getSource().sendFailure(Component.literal(e.getMessage()));
        }
    }
}
