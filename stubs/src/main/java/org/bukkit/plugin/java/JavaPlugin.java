// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.craftbukkit.CraftServer;

public abstract class JavaPlugin {
    private CraftServer server;
    private File dataFolder;

    public void init(CraftServer server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return dataFolder; }
    public CraftServer getServer() { return server; }
}
