/*
 * Hooks the mod into NeoForge. The constructor registers a common config spec and subscribes two
 * game-bus listeners. Chat messages are passed as plain strings to CommonClass.onChatMessage, and
 * registering commands is handed to TalkChat.
 */
package com.ralrorix.localizedchat;

import com.ralrorix.localizedchat.commands.TalkChat;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;

@Mod("localizedchat")
public class LocalizedChatNeoForge {

    public LocalizedChatNeoForge(IEventBus eventBus, ModContainer container, Dist dist) {

        container.registerConfig(ModConfig.Type.COMMON, NeoForgeChatConfig.commonSpec);
        // Registering the class object, not an instance, subscribes any static event handlers it
        // declares to the mod bus.
        eventBus.register(NeoForgeChatConfig.class);

        NeoForge.EVENT_BUS.addListener(this::onServerChat);
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
    }

    public void onServerChat(ServerChatEvent event) {
        if (CommonClass.onChatMessage(event.getPlayer(), event.getMessage().getString())) {
            // A true result means the shared code has dealt with the message itself, and
            // cancelling stops the server from broadcasting the original message.
            event.setCanceled(true);
        }
    }

    public void registerCommands(RegisterCommandsEvent event) {
        TalkChat.register(event.getDispatcher());
    }
}
