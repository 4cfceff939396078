/*
 * Creates and destroys chunk loaders as players place and break blocks. Placing a chunk loader
 * item with the use permission spawns a fake player, adds it to the plugin map and writes its
 * file. Breaking the block at a loader's location undoes all three, but only for the owner or a
 * holder of the admin permission. Both handlers run at HIGHEST priority and skip events that are
 * already cancelled.
 */
package com.caltevia.betterChunkLoader.listener;

import com.caltevia.betterChunkLoader.BetterChunkLoader;
import com.caltevia.betterChunkLoader.chunk.ChunkBot;
import com.caltevia.betterChunkLoader.storage.LangStorage;
import com.caltevia.betterChunkLoader.utils.ChunkUtils;

import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class ChunkListener implements Listener {
    private final LangStorage lang;

    public ChunkListener(LangStorage lang) {
        this.lang = lang;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void placeBlock(BlockPlaceEvent e) {
        // ChunkUtils decides which items count as loaders. Any other block placement is left
        // alone.
        if (!ChunkUtils.isChunkLoader(e.getItemInHand())) return;
        if (!e.getPlayer().hasPermission("chunkloader.use")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(lang.prefix("chunk.place.no-permission"));
            return;
        }
        // Each placement gets a fresh random UUID. It also becomes the storage file name and the
        // fake player's UUID.
        ChunkBot chunkBot = new ChunkBot(e.getBlock().getLocation(), UUID.randomUUID(), e.getPlayer().getUniqueId());
        chunkBot.spawn();
        // The fake player, the map entry and the file are kept in step. Breaking the block
        // reverses all three.
        BetterChunkLoader.getPlugin().getChunkBotHashMap().put(chunkBot.getUuid(), chunkBot);
        BetterChunkLoader.getPlugin().getChunkStorage().saveChunk(chunkBot);
        e.getPlayer().sendMessage(lang.prefix("chunk.place.success"));
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void blockBreak(BlockBreakEvent e) {
        if (e.isCancelled()) return;
        // Linear scan over every loader, comparing block locations. Location.equals also compares
        // the world, so the same coordinates in another world do not match.
        for (Map.Entry<UUID, ChunkBot> entry : BetterChunkLoader.getPlugin().getChunkBotHashMap().entrySet()) {
            ChunkBot chunkBot = entry.getValue();
            if (chunkBot.getLocation().equals(e.getBlock().getLocation())) {
                if (!e.getPlayer().getUniqueId().equals(chunkBot.getOwner())
                        && !e.getPlayer().hasPermission("chunkloader.admin")) {
                    // Non-owners without chunkloader.admin have the break cancelled, so both the
                    // block and the loader stay.
                    e.setCancelled(true);
                    e.getPlayer().sendMessage(lang.prefix("chunk.break.no-permission"));
                    return;
                }

                chunkBot.remove();
                BetterChunkLoader.getPlugin().getChunkBotHashMap().remove(chunkBot.getUuid());
                BetterChunkLoader.getPlugin().getChunkStorage().remove(chunkBot);
                e.getPlayer().sendMessage(lang.prefix("chunk.break.success"));
                // Returning at once is required. Continuing the for-each after removing from the
                // map would throw ConcurrentModificationException on the next step.
                return;
            }
        }
    }
}
