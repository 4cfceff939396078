// Paper API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    final InventoryHolder holder;
    final ItemStack[] slots;
    final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() { return holder; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    /**
     * Uses the first empty slot only, and a full inventory throws, unlike Bukkit, which returns
     * leftovers.
     */
    public void addItem(ItemStack item) { slots[Arrays.asList(slots).indexOf(null)] = item; }

    @Override
    public String toString() {
        String text = title;
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) text += "\n  " + i + ": " + slots[i];
        return text;
    }
}
