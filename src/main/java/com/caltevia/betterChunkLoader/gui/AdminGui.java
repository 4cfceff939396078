/*
 * Admin inventory menu of 27 slots with one button in the middle slot, 13, which opens the paged
 * chunk loader list. Every click in this menu is cancelled, so items cannot be taken out.
 */
package com.caltevia.betterChunkLoader.gui;

import com.liba.menu.Menu;
import com.liba.menu.MenuSlot;
import com.liba.menu.buttons.TextButton;
import com.liba.utils.ItemUtil;
import com.caltevia.betterChunkLoader.BetterChunkLoader;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class AdminGui extends Menu {
    /**
     * Built with a snapshot of the map taken at construction time. ListChunks.open replaces that
     * data with the current loaders on every open.
     */
    ListChunks listChunks = new ListChunks(BetterChunkLoader.getPlugin().getLangStorage().getString("gui.admin.list.title"), 3, BetterChunkLoader.getPlugin().getChunkBotHashMap().values().stream().toList());

    public AdminGui() {
        // The title is read in the constructor, so LangStorage must already exist when AdminGui is
        // built.
        super(BetterChunkLoader.getPlugin().getLangStorage().getString("gui.admin.title"), 27);
        setGlobalAction((player, event) -> {
            event.setCancelled(true);
        });
    }

    @Override
    public void setItems() {
        addSlot(13, new MenuSlot(new TextButton(ItemUtil.create(new ItemStack(Material.EMERALD_BLOCK), BetterChunkLoader.getPlugin().getLangStorage().getString("gui.admin.list-button.title"), BetterChunkLoader.getPlugin().getLangStorage().getStringOrList("gui.admin.list-button.lore"))),
                (p, e) -> {
                    listChunks.open(p);
                }));
    }
}
