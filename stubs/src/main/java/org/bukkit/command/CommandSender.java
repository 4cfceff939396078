// Paper API stand-in: the console is this alone, with every permission.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    /**
     * Grants every permission, whereas in Bukkit permission depends on the sender.
     */
    default boolean hasPermission(String permission) { return true; }

    default void sendMessage(String message) { System.out.println("[" + getName() + "] " + plain(message)); }

    static String plain(String text) { return text.replaceAll("§.", ""); }
}
