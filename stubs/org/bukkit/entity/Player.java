// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final CommandSender console;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location, Set<String> permissions, CommandSender console) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
		this.console = console;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only exact names given at join count; Bukkit also applies plugin.yml defaults and operator
	 * status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void sendMessage(String message) {
		console.sendMessage("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title " + title + " / " + subtitle);
	}

	public String toString() {
		return name + " at " + location + ", " + gameMode;
	}
}
