// Paper API stand-in.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public final class Bukkit {
    static CraftServer server;

    public static CraftServer getServer() { return server; }
    /**
     * Replaces any earlier server, whereas Bukkit's setServer throws once a server is set.
     */
    public static void setServer(CraftServer server) { Bukkit.server = server; }
    public static Logger getLogger() { return server.getLogger(); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(holder, size, title); }
}
