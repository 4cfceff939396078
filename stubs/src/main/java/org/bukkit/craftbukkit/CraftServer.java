// CraftBukkit stand-in, the Paper server: loads plug-ins, acts for players; main reads a console.
package org.bukkit.craftbukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.Logger;
import net.minecraft.server.MinecraftServer;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
    static final String FORMS = "Lines: join <name> [op|<permission>...], [<name>] /<command>,"
            + " <name> tab <command>|place|break <x> <y> <z>|click <slot>, stop";

    final File root;
    final Logger logger = Logger.getLogger("Minecraft");
    final MinecraftServer server = new MinecraftServer();
    final CraftWorld world = new CraftWorld("world");
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<JavaPlugin> plugins = new ArrayList<>();

    public CraftServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    public MinecraftServer getServer() { return server; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    /**
     * Only the world named world exists, so any other name, such as nether, gives null. A default
     * Paper server also loads its nether and end worlds.
     */
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    /**
     * Matches names with case, whereas Bukkit's getPlayerExact ignores case.
     */
    public Player getPlayerExact(String name) { return players.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public Logger getLogger() { return logger; }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(root, "plugins/" + description.get("name")));
        ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(name -> commands.put(name, new Command(name)));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() { plugins.forEach(JavaPlugin::onDisable); }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, Set.of(permissions), new Location(world, 0, 64, 0));
        players.put(name, player);
        logger.info(name + " joined");
        return player;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        commands.get(words[0]).execute(sender, Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tab(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        return commands.get(words[0]).tabComplete(sender, Arrays.copyOfRange(words, 1, words.length));
    }

    public BlockPlaceEvent place(Player player, int x, int y, int z) {
        Inventory inventory = player.getInventory();
        int slot = 0;
        while (inventory.getItem(slot) == null) slot++;
        ItemStack item = inventory.getItem(slot);
        Block block = world.getBlockAt(x, y, z);
        Material old = block.getType();
        block.setType(item.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, player, item);
        pluginManager.callEvent(event);
        if (event.isCancelled()) block.setType(old);
        else item.setAmount(item.getAmount() - 1);
        if (item.getAmount() == 0) inventory.setItem(slot, null);
        return event;
    }

    public BlockBreakEvent breakBlock(Player player, int x, int y, int z) {
        BlockBreakEvent event = new BlockBreakEvent(world.getBlockAt(x, y, z), player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) event.getBlock().setType(Material.AIR);
        return event;
    }

    public void click(Player player, int slot) {
        pluginManager.callEvent(new InventoryClickEvent(player, slot));
    }

    private void console(String line) {
        String[] words = line.split(" ");
        Player player = players.get(words[0]);
        if (line.startsWith("/")) dispatch(() -> "CONSOLE", line.substring(1));
        else if (words[0].equals("join")) join(words[1], Arrays.copyOfRange(words, 2, words.length));
        else if (player == null) System.out.println(FORMS);
        else if (words[1].startsWith("/")) dispatch(player, line.substring(words[0].length() + 2));
        else if (words[1].equals("tab")) System.out.println(tab(player, line.substring(words[0].length() + 5)));
        else {
            int[] numbers = Arrays.stream(words, 2, words.length).mapToInt(Integer::parseInt).toArray();
            switch (words[1]) {
                case "place" -> place(player, numbers[0], numbers[1], numbers[2]);
                case "break" -> breakBlock(player, numbers[0], numbers[1], numbers[2]);
                case "click" -> click(player, numbers[0]);
                default -> System.out.println(FORMS);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        CraftServer server = new CraftServer(new File("."));
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                System.out.println(e + "\n" + FORMS);
            }
        }
        server.stop();
    }
}
