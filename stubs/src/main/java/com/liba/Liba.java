// com.liba replacement; its metrics are a plain stand-in.
package com.liba;

import com.liba.menu.Menu;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Liba implements Listener {
    public Liba(JavaPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void registerMetrica(int id) {
        Bukkit.getLogger().info("Metrics " + id + " registered");
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getWhoClicked().getOpenInventory().getHolder() instanceof Menu menu) menu.onClick(event);
    }
}
