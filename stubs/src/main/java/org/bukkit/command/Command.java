// Paper API stand-in.
package org.bukkit.command;

import java.util.List;

public class Command {
    final String name;
    CommandExecutor executor;
    TabCompleter tabCompleter;

    public Command(String name) { this.name = name; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }

    /**
     * Skips the permission and enabled checks that Bukkit's PluginCommand.execute makes.
     */
    public boolean execute(CommandSender sender, String[] args) { return executor.onCommand(sender, this, name, args); }
    public List<String> tabComplete(CommandSender sender, String[] args) { return tabCompleter.onTabComplete(sender, this, name, args); }
}
