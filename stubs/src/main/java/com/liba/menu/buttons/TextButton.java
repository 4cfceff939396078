// com.liba replacement.
package com.liba.menu.buttons;

import org.bukkit.inventory.ItemStack;

public record TextButton(ItemStack item) {}
