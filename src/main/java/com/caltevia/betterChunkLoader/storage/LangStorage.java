/*
 * Language file wrapper built on the library's FileChecker. needle declares each message key with
 * its default text, and the prefix helpers put the configured plugin prefix in front of a message
 * before colour formatting. Messages mix ampersand colour codes with tag-style gradients. List
 * values serve as item lore, and callers replace placeholders such as {world}, {player} or
 * {amount}.
 */
package com.caltevia.betterChunkLoader.storage;

import com.liba.utils.MinecraftColor;
import com.liba.utils.file.FileChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LangStorage extends FileChecker {
    public LangStorage(String filedir) {
        super(filedir);
    }

    @Override
    public void needle() {
        // The trailing space separates the prefix from the message when prefix() joins them.
        addParam("plugin.prefix", "<gradient:#22d3ee:#a855f7>[BetterChunkLoader]</gradient> ");
        addParam("command.only-player", "&cOnly players can use this command.");
        addParam("command.no-permission", "&cYou do not have permission to use this command.");
        addParam("command.usage", "&7Usage: &b/chunkloader &fspawn&7, &badmin&7, &bgiveblock <player> <amount>");
        addParam("command.invalid-number", "&cAmount must be a number greater than 0.");
        addParam("command.player-not-found", "&cPlayer &e{player} &cwas not found.");
        addParam("command.spawn.success", "&aChunk loader created at your position.");
        addParam("command.giveblock.success", "&aGave &e{amount} &achunk loader block(s) to &e{player}&a.");
        addParam("chunk.place.success", "&aChunk loader placed. &7This chunk will stay loaded.");
        addParam("chunk.place.no-permission", "&cYou cannot place this chunk loader.");
        addParam("chunk.break.success", "&cChunk loader removed. &7This chunk can unload again.");
        addParam("chunk.break.no-permission", "&cOnly the owner or an administrator can break this chunk loader.");
        addParam("item.chunk-loader.name", "<gradient:#00ffff:#ff00ff>Chunk Loader</gradient>");
        addParam("item.chunk-loader.lore", new ArrayList<>(List.of(
                "&7Places a block that keeps its chunk loaded.",
                "&8Place it in the chunk you want to keep active."
        )));
        addParam("gui.admin.title", "&0Admin menu");
        addParam("gui.admin.list.title", "&0List of chunks");
        addParam("gui.admin.list-button.title", "&bChunk loaders list");
        addParam("gui.admin.list-button.lore", new ArrayList<>(List.of(
                "&7Open the list of active chunk loaders.",
                "&8Click to view their positions."
        )));
        addParam("gui.chunk.title", "&bChunk loader");
        // ListChunks fills {world}, {x}, {y} and {z}. The single-space entries act as spacer lines
        // in the lore.
        addParam("gui.chunk.lore", new ArrayList<>(List.of(
                " ",
                "&7Block center:",
                "&7World: &e{world}",
                "&7X: &e{x}",
                "&7Y: &e{y}",
                "&7Z: &e{z}",
                " ",
                "&8Click to teleport."
        )));
        addParam("gui.chunk.teleported", "&aTeleported to the chunk loader.");
    }

    public String prefix(String key) {
        // The two raw strings are joined and then formatted together. "chunk.place.success"
        // becomes the gradient prefix followed by "&aChunk loader placed. &7This chunk will stay
        // loaded." before colours are applied.
        return MinecraftColor.format(getString("plugin.prefix") + getString(key));
    }

    public String prefix(String key, Map<String, String> placeholders) {
        // Placeholders are applied only to the message key, through getFormatted, and never to the
        // prefix.
        return MinecraftColor.format(getString("plugin.prefix") + getFormatted(key, placeholders));
    }
}
