// CraftBukkit stand-in.
package org.bukkit.craftbukkit;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import org.bukkit.*;
import org.bukkit.block.Block;

public class CraftWorld implements World {
    final String name;
    final ServerLevel handle = new ServerLevel();
    final Map<Location, Block> blocks = new HashMap<>();

    public CraftWorld(String name) { this.name = name; }

    public String getName() { return name; }
    public ServerLevel getHandle() { return handle; }

    public Block getBlockAt(int x, int y, int z) {
        // Caches one Block per position, whereas Bukkit returns a fresh Block on each call.
        return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
    }

    @Override
    public String toString() { return name; }
}
