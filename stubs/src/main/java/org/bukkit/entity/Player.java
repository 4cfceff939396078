// Paper API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    final String name;
    final Set<String> permissions;
    final Inventory inventory = new Inventory(null, 36, "Inventory");
    Inventory openInventory;
    Location location;
    public final List<String> messages = new ArrayList<>();

    public Player(String name, Set<String> permissions, Location location) {
        this.name = name;
        this.permissions = permissions;
        this.location = location;
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean hasPermission(String permission) { return permissions.contains("op") || permissions.contains(permission); }
    public Location getLocation() { return location; }
    public Inventory getInventory() { return inventory; }
    /**
     * getOpenInventory gives null until openInventory is called in this stub, unlike Paper, which
     * always returns an InventoryView.
     */
    public Inventory getOpenInventory() { return openInventory; }

    public void sendMessage(String message) {
        messages.add(message);
        CommandSender.super.sendMessage(message);
    }

    public void teleport(Location location) {
        this.location = location;
        CommandSender.super.sendMessage("now at " + location);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        CommandSender.super.sendMessage("opened " + inventory);
    }
}
