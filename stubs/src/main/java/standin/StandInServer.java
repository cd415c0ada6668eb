// Stand-in for a Bukkit server: it loads a plugin jar and plays the host's part from console lines,
// printing every effect as one line with its colour codes removed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server {
    private final File directory;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final World world = new World("world");
    private final CommandSender console = message -> print("[to console] " + message);
    private JavaPlugin plugin;
    private Block sign;

    /** A server whose plugins keep their data in plugins/ under the directory. */
    public StandInServer(File directory, PrintStream out) {
        this.directory = directory;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Usage: java -jar standin-server.jar plugin.jar, with console lines on standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void print(String line) {
        ((StandInServer) Bukkit.getServer()).out.println(line.replaceAll("\u00a7.", ""));
    }

    /** Loads the plugin in a jar, or a folder of its classes, as plugin.yml says, and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        description.getCommands().forEach((name, command) ->
                commands.put(name, new PluginCommand((String) command.get("usage"))));
        plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, jar, new File(directory, "plugins/" + description.getName()), loader);
        plugin.getLogger().info("Enabling " + description.getFullName());
        plugin.onEnable();
    }

    /** Runs each line of the input, then disables the plugin. */
    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null;) {
            console(line);
        }
        plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
        plugin.onDisable();
    }

    /** Runs one console line; what it does is printed. */
    public void console(String line) {
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = new Player(words[1], new Location(world, players.size(), 64, 0),
                            words.length > 2 && words[2].equals("op"));
                    players.put(words[1], player);
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "perm" -> player(words[1]).addPermission(words[2]);
                case "chat" -> {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[1]), words[2]);
                    pluginManager.callEvent(event);
                    // Handlers run on the console thread and the line always prints as <name>
                    // message; Bukkit fires this event off the main thread and sends the result
                    // through its format to its recipients.
                    print("<" + words[1] + "> " + event.getMessage());
                }
                case "cmd" -> {
                    String[] command = words[2].split(" ");
                    CommandSender sender = words[1].equals("console") ? console : player(words[1]);
                    getPluginCommand(command[0]).execute(sender, command[0], Arrays.copyOfRange(command, 1, command.length));
                }
                case "tab" -> {
                    String[] command = words[2].split(" ", -1);
                    print("[tab] " + getPluginCommand(command[0])
                            .tabComplete(player(words[1]), command[0], Arrays.copyOfRange(command, 1, command.length)));
                }
                case "sign" -> {
                    String[] lines = {"", "", "", ""};
                    String[] typed = words[2].split("\\|", 4);
                    System.arraycopy(typed, 0, lines, 0, typed.length);
                    pluginManager.callEvent(new SignChangeEvent(player(words[1]), lines));
                    sign = new Block(new Sign(lines));
                    print("[sign] " + String.join("|", lines));
                }
                // The clicked block is the last sign placed by anyone, or null before any, while
                // Bukkit always gives a block for RIGHT_CLICK_BLOCK.
                case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, sign));
                case "click" -> {
                    Entity target = players.containsKey(words[2]) ? players.get(words[2])
                            : new Entity(words[2], new Location(world, 0, 64, 0));
                    pluginManager.callEvent(new PlayerInteractEntityEvent(player(words[1]), target));
                }
                case "wear" -> player(words[1]).getEquipment().setHelmet(new ItemStack(Material.valueOf(words[2])));
                case "tick" -> scheduler.tick(Long.parseLong(words[1]));
                default -> print("[server] Unknown console line: " + line);
            }
        } catch (Exception e) {
            print("[server] " + line + ": " + e);
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " has joined");
        }
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        // Exact names only: aliases from plugin.yml and other letter case find nothing, unlike
        // Bukkit's command map.
        return commands.get(name);
    }

    @Override
    public void broadcastMessage(String message) {
        // Printed once rather than sent to each player, and nothing is returned where Bukkit's
        // Server gives the count of recipients.
        print("[broadcast] " + message);
    }
}
