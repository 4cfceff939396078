/*
 * Plugin entry point. On enable it builds the shared services, reads the saved loaders from disk
 * into one map keyed by loader UUID, and spawns a fake player for each. It then registers the
 * block listener and the chunkloader command. On disable it removes those fake players. Other
 * classes reach the map, storage, language file and admin menu through the static getPlugin
 * accessor, so they can only use it after onEnable has set it.
 */
package com.caltevia.betterChunkLoader;

import com.liba.Liba;
import com.caltevia.betterChunkLoader.chunk.ChunkBot;
import com.caltevia.betterChunkLoader.commands.ChunkCommands;
import com.caltevia.betterChunkLoader.gui.AdminGui;
import com.caltevia.betterChunkLoader.listener.ChunkListener;
import com.caltevia.betterChunkLoader.storage.ChunkStorage;
import com.caltevia.betterChunkLoader.storage.LangStorage;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

public final class BetterChunkLoader extends JavaPlugin {

    /**
     * Key named chunk_loader in this plugin's namespace. It is set in onEnable and is null before
     * then.
     */
    public static NamespacedKey KEY;
    private static BetterChunkLoader plugin;

    public static BetterChunkLoader getPlugin() {
        return plugin;
    }

    Liba liba;
    /**
     * Declared as a HashMap but backed by a LinkedHashMap, so iteration keeps insertion order.
     * That order drives the spawn loop and the admin list.
     */
    HashMap<UUID, ChunkBot> chunkBotHashMap = new LinkedHashMap<>();
    AdminGui adminGui;
    ChunkStorage chunkStorage;
    LangStorage langStorage;

    @Override
    public void onEnable() {
        // Must come first, because the constructors of the storage, language and menu objects call
        // getPlugin().
        plugin = this;
        KEY = new NamespacedKey(getPlugin(), "chunk_loader");
        liba = new Liba(this);
        liba.registerMetrica(31379);
        langStorage = new LangStorage(getDataFolder() + File.separator + "lang.yml");
        // Order matters: AdminGui reads titles from the language file through getPlugin, so
        // langStorage has to exist before it.
        chunkStorage = new ChunkStorage();
        adminGui = new AdminGui();

        // loadChunk only fills the map. The fake players are spawned in the loop below.
        chunkStorage.loadChunk();
        Bukkit.getLogger().info("Loaded: " + chunkBotHashMap.size() + " chunk entity");
        chunkBotHashMap.forEach((uuid, chunkBot) -> {
            chunkBot.spawn();
        });
        getServer().getPluginManager().registerEvents(new ChunkListener(langStorage), this);

        ChunkCommands chunkCommands = new ChunkCommands(langStorage);
        getServer().getPluginCommand("chunkloader").setExecutor(chunkCommands);
        getServer().getPluginCommand("chunkloader").setTabCompleter(chunkCommands);
    }

    @Override
    public void onDisable() {
        // Only despawns the fake players. Their files stay on disk, so the loaders return on the
        // next enable.
        chunkBotHashMap.values().forEach(ChunkBot::remove);
    }

    public HashMap<UUID, ChunkBot> getChunkBotHashMap() {
        return chunkBotHashMap;
    }

    public AdminGui getAdminGui() {
        return adminGui;
    }

    public ChunkStorage getChunkStorage() {
        return chunkStorage;
    }

    public LangStorage getLangStorage() {
        return langStorage;
    }
}
