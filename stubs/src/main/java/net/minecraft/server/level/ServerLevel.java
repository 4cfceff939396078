// net.minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import org.bukkit.Bukkit;

public class ServerLevel {
    final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() { return players; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        Bukkit.getLogger().info("added " + player);
    }
}
