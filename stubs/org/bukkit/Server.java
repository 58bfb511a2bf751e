// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, then plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface backed by the running game, this class builds the
 * plug-in from plugin.yml itself and replays text lines as player actions.
 */
public class Server {
	final PluginManager pluginManager = new PluginManager();
	private final StringBuilder out = new StringBuilder();
	private final CommandSender console = message -> out.append(message).append('\n');
	private final World world = new World("world");
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(Path folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, folder.resolve("plugins").resolve((String) description.get("name")), commands);
		plugin.onEnable();
	}

	public World getWorld(String name) {
		return name.equals(world.getName()) ? world : null;
	}

	public void stop() {
		plugin.onDisable();
	}

	public String run(String line) {
		out.setLength(0);
		String[] words = line.split(" ");
		Player player = players.get(words[1]);
		if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			Command command = commands.get(words[1].substring(1));
			// The executor's boolean result is dropped; Bukkit sends the command's usage text when
			// it is false.
			command.execute(sender, command.getName(), Arrays.copyOfRange(words, 2, words.length));
			print(sender == console ? null : sender);
			return out.toString();
		}
		switch (words[0]) {
			case "join" -> {
				player = new Player(words[1], new Location(world, 0, 64, 0), Set.of(Arrays.copyOfRange(words, 2, words.length)), console);
				players.put(words[1], player);
				PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
				pluginManager.callEvent(event);
				print(event.getJoinMessage());
				print(player);
			}
			case "quit" -> {
				players.remove(words[1]);
				PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + words[1] + " left the game");
				pluginManager.callEvent(event);
				print(event.getQuitMessage());
			}
			case "move" -> {
				// The player moves before the event fires, and the event has no from or to
				// location, unlike Bukkit's PlayerMoveEvent.
				player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				pluginManager.callEvent(new PlayerMoveEvent(player));
				print(player);
			}
			default -> {
				Event event = switch (words[0]) {
					case "click" -> new InventoryClickEvent();
					case "drag" -> new InventoryDragEvent();
					case "drop" -> new PlayerDropItemEvent(player);
					case "break" -> new BlockBreakEvent(player);
					case "hunger" -> new FoodLevelChangeEvent();
					case "hit" -> new EntityDamageByEntityEvent(player);
					case "fall" -> new EntityDamageEvent(player == null ? new Entity() : player, EntityDamageEvent.DamageCause.FALL);
					case "rain" -> new WeatherChangeEvent();
					default -> throw new IllegalArgumentException("Unknown line: " + line);
				};
				pluginManager.callEvent(event);
				print(words[0] + (event.isCancelled() ? " cancelled" : " allowed"));
			}
		}
		return out.toString();
	}

	private void print(Object line) {
		if (line != null) {
			out.append(line).append('\n');
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Path.of(""));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				System.out.print(server.run(line));
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.stop();
	}
}
