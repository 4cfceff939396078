// com.liba replacement.
package com.liba.utils;

import java.util.List;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemUtil {
    public static ItemStack create(ItemStack item, String name, List<String> lore) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(MinecraftColor.format(name));
        meta.setLore(lore.stream().map(MinecraftColor::format).toList());
        item.setItemMeta(meta);
        return item;
    }
}
