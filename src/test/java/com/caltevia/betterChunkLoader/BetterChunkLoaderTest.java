/*
 * JUnit tests that boot the plugin on a CraftServer rooted in a temporary folder, then drive it
 * the way players would: commands, tab completion, block placing and breaking, and menu clicks.
 * They check the world's blocks and fake players, the chunk files under
 * plugins/BetterChunkLoader/chunks, and the latest message each sender received. start must run
 * before any other server use, because it creates the server, loads the plugin from plugin.yml and
 * joins Alex with the given permissions. told compares against the plugin's own lang text, so the
 * assertions follow the loaded lang.yml rather than fixed strings.
 */
package com.caltevia.betterChunkLoader;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterChunkLoaderTest {
    @TempDir
    File root;
    CraftServer server;
    CraftWorld world;
    File chunks;
    /**
     * Every console reply lands here instead of being printed; the console inherits hasPermission,
     * which allows everything.
     */
    List<String> consoleSaid = new ArrayList<>();
    CommandSender console = new CommandSender() {
        public String getName() { return "CONSOLE"; }
        public void sendMessage(String message) { consoleSaid.add(message); }
    };

    Player start(String... permissions) throws Exception {
        server = new CraftServer(root);
        server.load(getClass().getClassLoader());
        world = (CraftWorld) server.getWorld("world");
        chunks = new File(root, "plugins/BetterChunkLoader/chunks");
        return server.join("Alex", permissions);
    }

    /**
     * This compares the sender's most recent message, prefix included, with the lang text for key,
     * so the list must not be empty.
     */
    static void told(List<String> messages, String key) {
        assertEquals(BetterChunkLoader.getPlugin().getLangStorage().prefix(key), messages.get(messages.size() - 1));
    }

    /**
     * § colour codes are stripped from the open inventory's text so that assertions can match
     * plain words.
     */
    static String shown(Player player) {
        return CommandSender.plain(player.getOpenInventory().toString());
    }

    @Test
    void startSpawnsSavedLoadersAndKeepsEditedLang() throws Exception {
        // lang.yml sits one level above the chunks folder, at plugins/BetterChunkLoader/lang.yml.
        File saved = new File(root, "plugins/BetterChunkLoader/chunks"), lang = new File(saved, "../lang.yml");
        saved.mkdirs();
        // One edited lang entry is seeded before start. Afterwards the file must keep it and also
        // gain default keys such as only-player.
        Files.writeString(lang.toPath(), "gui: {chunk: {teleported: Off you go}}");
        // Three saved loaders are written: x=3 and x=40 in world, and x=9 in nether. Only the two
        // in world are expected to appear.
        for (int x : new int[] {3, 40, 9}) {
            Files.writeString(new File(saved, UUID.randomUUID() + ".yml").toPath(),
                    "location: {x: " + x + ", y: 70, z: -5, world: " + (x == 9 ? "nether" : "world") + "}\nowner: " + UUID.randomUUID());
        }
        start();
        assertEquals(Material.EMERALD_BLOCK, world.getBlockAt(40, 70, -5).getType());
        // Fake players stand at block centres, so saved x=3, z=-5 gives 3.5 and -4.5 while y stays
        // 70.0. Sorting removes any dependence on load order.
        assertEquals("[fake player at 3.5 70.0 -4.5, fake player at 40.5 70.0 -4.5]",
                world.getHandle().players().stream().map(String::valueOf).sorted().toList().toString());
        String text = Files.readString(lang.toPath());
        assertTrue(text.contains("teleported: Off you go") && text.contains("only-player:"));
    }

    @Test
    void givenItemsPlaceLoadersWithChunkloaderUseAndOnlyOwnerOrAdminBreaks() throws Exception {
        // Alex may use loaders, Bob has no permissions and Op joins with op.
        Player alex = start("chunkloader.use"), bob = server.join("Bob"), op = server.join("Op", "op");
        server.dispatch(console, "chunkloader giveblock Alex 2");
        server.dispatch(console, "chunkloader giveblock Bob 1");
        // The first console reply keeps its colour codes: a hex colour in the repeated §x form,
        // then legacy codes around the amount and the name.
        assertTrue(consoleSaid.get(0).matches("§x§2§2§d§3§e§e\\[.*§aGave §e2 §achunk loader block\\(s\\) to §eAlex§a\\."));
        server.place(alex, 1, 64, 1);
        told(alex.messages, "chunk.place.success");

        // Bob holds a given loader but lacks chunkloader.use, so the place is cancelled and the
        // block reverts to air.
        assertTrue(server.place(bob, 2, 64, 2).isCancelled());
        told(bob.messages, "chunk.place.no-permission");
        assertEquals(Material.AIR, world.getBlockAt(2, 64, 2).getType());
        // Op places an ordinary emerald block from outside giveblock. It must not become a loader,
        // so only Alex's one file and one fake player exist.
        op.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK));
        server.place(op, 3, 64, 3);
        assertEquals(1, chunks.list().length);
        assertEquals(1, world.getHandle().players().size());

        server.place(alex, 4, 64, 4);
        // Bob is neither the owner nor an admin, so his break is cancelled.
        assertTrue(server.breakBlock(bob, 1, 64, 1).isCancelled());
        told(bob.messages, "chunk.break.no-permission");
        server.breakBlock(alex, 1, 64, 1);
        told(alex.messages, "chunk.break.success");
        // Op breaks Alex's second loader, showing that an admin may remove a loader someone else
        // owns.
        server.breakBlock(op, 4, 64, 4);
        told(op.messages, "chunk.break.success");
        // With both loaders broken, no fake player or saved file remains.
        assertEquals(List.of(), world.getHandle().players());
        assertEquals(0, chunks.list().length);
    }

    @Test
    void spawnedLoadersAreListedOverPagesInTheAdminMenu() throws Exception {
        Player op = start("op");
        for (int x = 0; x < 19; x++) {
            // Each position floors to block x, 64, -1, so the 19 loaders sit one block apart along
            // x.
            op.teleport(new Location(world, x + 0.7, 64, -0.2));
            server.dispatch(op, "chunkloader spawn");
        }
        told(op.messages, "command.spawn.success");
        assertEquals(19, chunks.list().length);
        server.dispatch(op, "chunkloader admin");
        // After the admin menu opens, clicking slot 13 must lead to a view listing the loader at
        // 0, 64, -1.
        server.click(op, 13);
        assertTrue(shown(op).contains("World: world, X: 0, Y: 64, Z: -1"));
        // Slot 26 is perPage + 8 when a page holds 18 entries, which is the next-page arrow. With
        // 19 loaders, the second page holds only index 18, the loader at X 18.
        server.click(op, 26);
        assertTrue(shown(op).contains("X: 18,"));
        server.click(op, 0);
        // Op is sent to the loader's whole-block location, not to the centred position its fake
        // player uses.
        assertEquals(new Location(world, 18, 64, -1), op.getLocation());
        told(op.messages, "gui.chunk.teleported");
        server.breakBlock(op, 18, 64, -1);
        told(op.messages, "chunk.break.success");
    }

    @Test
    void commandMistakesGetTheirMessages() throws Exception {
        Player alex = start(), op = server.join("Op", "op");
        // Each line maps to the key its reply must use: no subcommand, or giveblock without an
        // amount, gives usage, and a non-numeric amount gives invalid-number.
        Map.of("", "usage", "giveblock Alex", "usage", "giveblock Alex x", "invalid-number")
                .forEach((line, key) -> {
                    server.dispatch(op, "chunkloader " + line);
                    told(op.messages, "command." + key);
                });
        server.dispatch(op, "chunkloader giveblock Zed 1");
        // Index 3 is Op's fourth reply, after one reply to each of the three lines above. Colour
        // codes are stripped before comparing.
        assertEquals("[BetterChunkLoader] Player Zed was not found.", CommandSender.plain(op.messages.get(3)));
        server.dispatch(alex, "chunkloader admin");
        told(alex.messages, "command.no-permission");
        // The console has every permission but is not a player, so spawn refuses it with
        // only-player.
        server.dispatch(console, "chunkloader spawn");
        told(consoleSaid, "command.only-player");
    }

    @Test
    void tabCompletesSubCommandsThenPlayers() throws Exception {
        start();
        // The trailing space yields an empty last argument, so all three subcommands come back in
        // their declared order.
        assertEquals(List.of("spawn", "admin", "giveblock"), server.tab(console, "chunkloader "));
        assertEquals(List.of("Alex"), server.tab(console, "chunkloader giveblock A"));
        // Player names are offered in the second position only after giveblock.
        assertEquals(List.of(), server.tab(console, "chunkloader spawn A"));
    }
}
