/*
 * Runs the chunkloader subcommands spawn, admin and giveblock, and tab-completes them, sending
 * every reply through LangStorage keys with the prefix added. The first argument is matched
 * without regard to case. No argument, or an unknown one, gets the usage message. Each subcommand
 * is gated by adminPlayer or isAdmin, which send their own refusal before the subcommand returns.
 * spawn and admin need a player sender with chunkloader.admin, while giveblock needs only the
 * permission.
 */
package com.caltevia.betterChunkLoader.commands;

import com.caltevia.betterChunkLoader.BetterChunkLoader;
import com.caltevia.betterChunkLoader.chunk.ChunkBot;
import com.caltevia.betterChunkLoader.storage.LangStorage;
import com.caltevia.betterChunkLoader.utils.ChunkUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only the lang lookup and reaches plugin state through BetterChunkLoader.getPlugin() on
 * every call.
 */
public class ChunkCommands implements CommandExecutor, TabCompleter {
    private final LangStorage lang;

    public ChunkCommands(LangStorage lang) {
        this.lang = lang;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // An empty args array becomes the empty string, so it falls through to the usage reply
        // instead of throwing.
        switch (args.length == 0 ? "" : args[0].toLowerCase()) {
            case "spawn" -> spawn(sender);
            case "admin" -> {
                Player player = adminPlayer(sender);
                // A null player means adminPlayer has already told the sender why, so nothing more
                // is sent here.
                if (player != null) BetterChunkLoader.getPlugin().getAdminGui().open(player);
            }
            case "giveblock" -> giveBlock(sender, args);
            default -> sender.sendMessage(lang.prefix("command.usage"));
        }
        // This always returns true, so Bukkit never prints the plugin.yml usage text, and mistakes
        // are reported only through lang messages.
        return true;
    }

    private void spawn(CommandSender sender) {
        Player player = adminPlayer(sender);
        if (player == null) return;
        // The bot is anchored at the location of the block the player stands in, so fractions are
        // dropped: standing at 3.7, 64, -0.2 gives 3, 64, -1. Each bot gets a fresh random UUID
        // and records the player as its owner.
        ChunkBot chunkBot = new ChunkBot(player.getLocation().getBlock().getLocation(), UUID.randomUUID(), player.getUniqueId());
        chunkBot.spawn();
        // The bot is keyed by its own UUID, not the owner's, so one player can own many bots, and
        // only then is it written to chunk storage.
        BetterChunkLoader.getPlugin().getChunkBotHashMap().put(chunkBot.getUuid(), chunkBot);
        BetterChunkLoader.getPlugin().getChunkStorage().saveChunk(chunkBot);
        player.sendMessage(lang.prefix("command.spawn.success"));
    }

    private void giveBlock(CommandSender sender, String[] args) {
        // Only the permission is checked here, so a sender that is not a player, such as the
        // console, may give blocks.
        if (!isAdmin(sender)) return;
        if (args.length < 3) {
            sender.sendMessage(lang.prefix("command.usage"));
            return;
        }
        Player target = Bukkit.getPlayerExact(args[1]);
        if (target == null) {
            sender.sendMessage(lang.prefix("command.player-not-found", Map.of("{player}", args[1])));
            return;
        }
        // Only 1 to 9 digits are accepted, so parseInt cannot overflow (the largest is 999999999).
        // For example, 12 gives 12, while 0, -3, x or 1234567890 give 0 and the invalid-number
        // reply.
        int amount = args[2].matches("\\d{1,9}") ? Integer.parseInt(args[2]) : 0;
        if (amount <= 0) {
            sender.sendMessage(lang.prefix("command.invalid-number"));
            return;
        }
        ItemStack itemStack = ChunkUtils.getBlock();
        itemStack.setAmount(amount);
        target.getInventory().addItem(itemStack);
        sender.sendMessage(lang.prefix("command.giveblock.success", Map.of("{amount}", String.valueOf(amount), "{player}", target.getName())));
    }

    /**
     * This returns the sender only when it is a player with chunkloader.admin. Otherwise it has
     * already sent only-player or no-permission and returns null.
     */
    private Player adminPlayer(CommandSender sender) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(lang.prefix("command.only-player"));
            return null;
        }
        return isAdmin(player) ? player : null;
    }

    /**
     * A failed check also sends no-permission, so callers simply return on false.
     */
    private boolean isAdmin(CommandSender sender) {
        if (sender.hasPermission("chunkloader.admin")) return true;
        sender.sendMessage(lang.prefix("command.no-permission"));
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // The first argument offers the subcommands, and the second offers online player names
        // only after giveblock. Any later position offers nothing.
        List<String> options = args.length == 1 ? List.of("spawn", "admin", "giveblock")
                : args.length == 2 && args[0].equalsIgnoreCase("giveblock") ? Bukkit.getOnlinePlayers().stream().map(Player::getName).toList()
                : List.of();
        // The last argument is the partial word being typed. Its case-insensitive prefix filters
        // the options: "A" after giveblock keeps Alex, and an empty last word keeps every option.
        String typed = args[args.length - 1].toLowerCase();
        return options.stream().filter(option -> option.toLowerCase().startsWith(typed)).toList();
    }
}
