/*
 * Paged menu that shows each chunk loader as an emerald block, with its world and block
 * coordinates in the lore. Clicking an entry teleports the clicking player to that loader. The
 * data is re-read from the plugin's map each time the menu opens, so loaders placed or broken
 * since the last open appear correctly.
 */
package com.caltevia.betterChunkLoader.gui;

import com.liba.menu.ListedMenu;
import com.liba.menu.MenuSlot;
import com.liba.menu.buttons.TextButton;
import com.liba.utils.ItemUtil;
import com.caltevia.betterChunkLoader.BetterChunkLoader;
import com.caltevia.betterChunkLoader.chunk.ChunkBot;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ListChunks extends ListedMenu<ChunkBot> {
    public ListChunks(String displayName, int rows, List<ChunkBot> list) {
        super(displayName, list, rows);
    }

    @Override
    public MenuSlot getListedSlot(ChunkBot chunkBot, int dataIndex, int slot) {
        // Placeholders are filled from block coordinates. A loader at 10, 64, -3 in world "world"
        // gives the lore lines "World: world", "X: 10", "Y: 64" and "Z: -3".
        ItemStack itemStack = ItemUtil.create(new ItemStack(Material.EMERALD_BLOCK),
                BetterChunkLoader.getPlugin().getLangStorage().getString("gui.chunk.title"),
                BetterChunkLoader.getPlugin().getLangStorage().getStringOrList("gui.chunk.lore", Map.of(
                        "{world}", chunkBot.getLocation().getWorld().getName(),
                        "{x}", String.valueOf(chunkBot.getLocation().getBlockX()),
                        "{y}", String.valueOf(chunkBot.getLocation().getBlockY()),
                        "{z}", String.valueOf(chunkBot.getLocation().getBlockZ())
                )));
        // The slot action only cancels the click so the item stays in place. The teleport is done
        // in onListedClick.
        return new MenuSlot(new TextButton(itemStack), (p, e) -> {
            e.setCancelled(true);
        });
    }

    @Override
    public void onListedClick(ChunkBot chunkBot, int dataIndex, int slot, Player player, InventoryClickEvent e) {
            // Teleports to the stored block corner location, not to the half-block centre used for
            // the fake player.
            player.teleport(chunkBot.getLocation());
            player.sendMessage(BetterChunkLoader.getPlugin().getLangStorage().prefix("gui.chunk.teleported"));
    }

    @Override
    public void open(Player p) {
        // Rebuilds the list from the live map before opening, replacing the snapshot given to the
        // constructor.
        setData(BetterChunkLoader.getPlugin().getChunkBotHashMap().values().stream().toList());
        super.open(p);
    }
}
