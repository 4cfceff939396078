/*
 * Creates emerald-block items tagged as chunk loaders, and recognizes them by a string stored in
 * their persistent data under the plugin's key. getBlock writes the tag that isChunkLoader reads,
 * so both must keep the same key and value.
 */
package com.caltevia.betterChunkLoader.utils;

import com.liba.utils.ItemUtil;
import com.caltevia.betterChunkLoader.BetterChunkLoader;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class ChunkUtils {
    /**
     * Returns false for null, air or meta-less stacks, so callers can pass any stack.
     */
    public static boolean isChunkLoader(final ItemStack item) {
        if(item == null || item.getType() == Material.AIR) return false;
        if(!item.hasItemMeta()) return false;

        ItemMeta meta = item.getItemMeta();
        if(meta.getPersistentDataContainer() == null) return false;

        // The match ignores case, so "LoaderBlock" also counts; a missing entry gives null and
        // fails the first test.
        return meta.getPersistentDataContainer().get(BetterChunkLoader.KEY, PersistentDataType.STRING) != null &&
                meta.getPersistentDataContainer().get(BetterChunkLoader.KEY, PersistentDataType.STRING).equalsIgnoreCase("loaderblock");

    }
    public static ItemStack getBlock() {
        ItemStack itemStack = ItemUtil.create(new ItemStack(Material.EMERALD_BLOCK),BetterChunkLoader.getPlugin().getLangStorage().getString("item.chunk-loader.name")
                , BetterChunkLoader.getPlugin().getLangStorage().getStringOrList("item.chunk-loader.lore"));
        ItemMeta meta = itemStack.getItemMeta();
        // The tag is added after ItemUtil sets the name and lore. setItemMeta must follow, because
        // getItemMeta returns a copy.
        meta.getPersistentDataContainer().set(BetterChunkLoader.KEY, PersistentDataType.STRING, "loaderblock");
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
