/*
 * Stores each chunk loader as its own YAML file in the plugin's chunks folder, named after the
 * loader's UUID. Each file holds the block coordinates, world name and owner. loadChunk rebuilds
 * ChunkBot objects from those files into the plugin map without spawning them. saveChunk and
 * remove run as loaders are placed and broken.
 */
package com.caltevia.betterChunkLoader.storage;

import com.caltevia.betterChunkLoader.BetterChunkLoader;
import com.caltevia.betterChunkLoader.chunk.ChunkBot;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class ChunkStorage {
    /**
     * The field initialiser calls getPlugin, so ChunkStorage can only be built after the plugin
     * instance is set.
     */
    File dir = new File(BetterChunkLoader.getPlugin().getDataFolder() + File.separator + "chunks");

    public ChunkStorage() {
        // mkdir creates only the chunks folder itself, not any missing parent folders.
        if (!dir.exists()) dir.mkdir();
    }

    public void saveChunk(ChunkBot chunkBot) {
        String key = chunkBot.getUuid().toString();
        File file = new File(dir, key + ".yml");
        // The file is loaded first, so any other keys already in it are kept. For a new UUID the
        // file is absent and the configuration starts empty.
        YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Only block coordinates are written, so a loader reloads at the block corner with zero
        // yaw and pitch.
        configuration.set("location.x", chunkBot.getLocation().getBlockX());
        configuration.set("location.y", chunkBot.getLocation().getBlockY());
        configuration.set("location.z", chunkBot.getLocation().getBlockZ());
        configuration.set("owner", chunkBot.getOwner().toString());
        configuration.set("location.world", chunkBot.getLocation().getWorld().getName());

        try {
            configuration.save(file);
        } catch (IOException e) {
            // The IOException is rethrown unchecked. In the place handler this happens after the
            // loader is already spawned and put in the map.
            throw new RuntimeException(e);
        }
    }

    public void loadChunk() {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".yml")) {
                YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
                // The part of the name before ".yml" is the loader UUID. It must parse as a UUID,
                // or UUID.fromString throws.
                String key = file.getName().split(".yml")[0];
                int x = configuration.getInt("location.x");
                int y = configuration.getInt("location.y");
                int z = configuration.getInt("location.z");
                // If a file has no owner, getString returns null and UUID.fromString(null) throws
                // NullPointerException. That ends the loop before the remaining files are read.
                UUID owner = UUID.fromString(configuration.getString("owner"));
                String world = configuration.getString("location.world");
                // If the world is not loaded, getWorld returns null; the loader is skipped, its file kept.
                World worldObj = Bukkit.getWorld(world);
                if (worldObj == null) continue;
                Location location = new Location(worldObj, x, y, z);
                UUID uuid = UUID.fromString(key);
                ChunkBot chunkBot = new ChunkBot(location, uuid, owner);
                BetterChunkLoader.getPlugin().getChunkBotHashMap().put(uuid, chunkBot);
            }
        }
    }

    public void remove(ChunkBot chunkBot) {
        String key = chunkBot.getUuid().toString();
        File file = new File(dir, key + ".yml");
        // The boolean result of delete is not checked.
        file.delete();
    }
}
