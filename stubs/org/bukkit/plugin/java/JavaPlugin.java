// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private Path configFile;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public void init(Server server, Path dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.configFile = dataFolder.resolve("config.yml");
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Reads only the data folder's file; Bukkit also sets the jar's config.yml as defaults, so
	 * here missing keys read as empty, false or zero.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			try (Reader reader = Files.newBufferedReader(configFile)) {
				config = new FileConfiguration(new Yaml().load(reader));
			} catch (IOException e) {
				config = new FileConfiguration(new LinkedHashMap<>());
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			Files.writeString(configFile, getConfig().saveToString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (Files.notExists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
