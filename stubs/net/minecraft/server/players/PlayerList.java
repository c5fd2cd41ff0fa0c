// Stand-in for the host.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<GameProfile> ops = new HashSet<>();
    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayerByName(String name) {
        // Case-sensitive here, while Minecraft's lookup ignores case.
        for (ServerPlayer player : players) if (player.getGameProfile().getName().equals(name)) return player;
        return null;
    }
    public void op(GameProfile profile) { ops.add(profile); }
    public boolean isOp(GameProfile profile) { return ops.contains(profile); }
}
