// com.liba replacement.
package com.liba.menu;

import com.liba.utils.MinecraftColor;
import java.util.*;
import java.util.function.BiConsumer;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;

public abstract class Menu implements InventoryHolder {
    final String title;
    final int size;
    final Map<Integer, MenuSlot> slots = new HashMap<>();
    BiConsumer<Player, InventoryClickEvent> globalAction = (player, event) -> {};
    Inventory inventory;

    public Menu(String title, int size) {
        this.title = title;
        this.size = size;
    }

    public abstract void setItems();

    public void setGlobalAction(BiConsumer<Player, InventoryClickEvent> globalAction) { this.globalAction = globalAction; }
    public void addSlot(int slot, MenuSlot menuSlot) { slots.put(slot, menuSlot); }
    public Inventory getInventory() { return inventory; }

    public void open(Player player) {
        slots.clear();
        setItems();
        inventory = Bukkit.createInventory(this, size, MinecraftColor.format(title));
        slots.forEach((slot, menuSlot) -> inventory.setItem(slot, menuSlot.button().item()));
        player.openInventory(inventory);
    }

    public void onClick(InventoryClickEvent event) {
        globalAction.accept(event.getWhoClicked(), event);
        MenuSlot menuSlot = slots.get(event.getSlot());
        if (menuSlot != null) menuSlot.action().accept(event.getWhoClicked(), event);
    }
}
