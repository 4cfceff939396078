// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftServer;

public abstract class JavaPlugin {
    File dataFolder;

    public void init(File dataFolder) { this.dataFolder = dataFolder; }

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return dataFolder; }
    public CraftServer getServer() { return Bukkit.getServer(); }
}
