// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs console lines (the start's main class).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    /** Every line the server printed, in order. */
    public final List<String> log = new ArrayList<>();
    public final World world = new World();
    public final Player player = new Player("Steve", new Location(world, 0.5, 64, 0.5, 0, -45));
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    public final List<ShapelessRecipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Loads plugin.yml's main class with its data folder under folder/plugins and enables it. */
    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        player.setOp(true);
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : description.getCommands().keySet()) {
            commands.put(name, new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        // Only onEnable is called here, whereas a Bukkit server calls onLoad before it.
        plugin.onEnable();
        print("Player " + player.getName() + " (operator) is online at " + player.getLocation());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                server.print("Error: " + e);
            }
        }
        server.stop();
    }

    /** Runs one console line: a command (by the player when it starts with /), give, op, deop, click, tick or inv. */
    public void run(String line) {
        print("> " + line);
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "":
                break;
            case "give":
                player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                break;
            case "op":
            case "deop":
                player.setOp(words[0].equals("op"));
                break;
            case "click":
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
                break;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                }
                break;
            case "inv":
                ItemStack[] contents = player.getInventory().getContents();
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i] != null && contents[i].getType() != Material.AIR) {
                        print("slot " + i + ": " + contents[i]);
                    }
                }
                break;
            default:
                boolean byPlayer = words[0].startsWith("/");
                String label = byPlayer ? words[0].substring(1) : words[0];
                PluginCommand command = commands.get(label);
                if (command == null) {
                    print("Unknown command: " + label);
                } else {
                    command.getExecutor().onCommand(byPlayer ? player : console, command, label, Arrays.copyOfRange(words, 1, words.length));
                }
        }
    }

    /** One server tick: due tasks run, then every live entity moves. */
    public void tick() {
        scheduler.tick();
        for (Entity entity : new ArrayList<>(world.entities)) {
            if (entity.isValid()) {
                entity.tick();
            }
        }
        world.entities.removeIf(Entity::isDead);
    }

    public void stop() {
        // Only onDisable runs here, whereas Bukkit, when disabling a plug-in, also cancels its
        // scheduled tasks and unregisters its listeners. Anything still registered afterwards was
        // not removed by onDisable.
        plugin.onDisable();
        print("Server stopped");
    }

    public void print(String line) {
        System.out.println(line);
        log.add(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Returns nothing and keeps every recipe, whereas Bukkit's addRecipe returns a boolean saying
     * whether the recipe was added.
     */
    public void addRecipe(ShapelessRecipe recipe) {
        recipes.add(recipe);
        print("recipe " + recipe);
    }

    /** The online player of that name, ignoring case, else a player who is offline. */
    public OfflinePlayer getOfflinePlayer(String name) {
        return player.getName().equalsIgnoreCase(name) ? player : () -> false;
    }
}
