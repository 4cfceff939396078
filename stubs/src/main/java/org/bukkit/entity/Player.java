// Paper API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Inventory inventory = new Inventory(null, 36, "Inventory");
    private Inventory openInventory;
    private Location location;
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
    public Inventory getOpenInventory() { return openInventory; }

    public void sendMessage(String message) {
        messages.add(message);
        CommandSender.super.sendMessage(message);
    }

    public void teleport(Location location) {
        this.location = location;
        System.out.println("[" + name + "] now at " + location);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + name + "] opened " + CommandSender.plain(inventory.toString()));
    }
}
