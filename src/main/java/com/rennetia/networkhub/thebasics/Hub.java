/*
 * Stores one hub location in the config's hub section and sends players there. /sethub saves the
 * caller's world name, coordinates, yaw and pitch to the file, while /hub, a join handler and a
 * below-void move handler each rebuild a Location from those keys and teleport the player. Each
 * path treats a missing hub section or an unloaded world as no hub, and replies or does nothing
 * instead of teleporting. One class serves both commands and tells them apart by command name.
 */
package com.rennetia.networkhub.thebasics;

import com.rennetia.networkhub.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Hub implements Listener, CommandExecutor {

	//NormalSetHub
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Console and command block senders are rejected here, before the cast to Player
			// below.
			if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Sorry, you must be a player to run this command.");
			return true;
			}
			Player player = (Player) sender;
		// Without nh.hubset, a sethub call falls through to the hub check, fails the name test and
		// returns true with no reply.
		if (cmd.getName().equalsIgnoreCase("sethub") && player.hasPermission("nh.hubset")) {
			Main.getInstance().getConfig().set("hub.world", player.getLocation().getWorld().getName());
			Main.getInstance().getConfig().set("hub.x", player.getLocation().getX());
			Main.getInstance().getConfig().set("hub.y", player.getLocation().getY());
			Main.getInstance().getConfig().set("hub.z", player.getLocation().getZ());
			Main.getInstance().getConfig().set("hub.yaw", player.getLocation().getYaw());
			Main.getInstance().getConfig().set("hub.pitch", player.getLocation().getPitch());
			// saveConfig writes the file right away, so the hub survives a restart.
			Main.getInstance().saveConfig();
			player.sendMessage(ChatColor.RED + "Hub now set");
			return true;
			}
		
		
		
		//Send Player to Hub
		if (cmd.getName().equalsIgnoreCase("hub")) {
			if (Main.getInstance().getConfig().getConfigurationSection("hub") == null) {
				player.sendMessage(ChatColor.RED + "Use /sethub to set hub.");
				return true;
				}
			
			// Returns null if the world is unloaded or renamed.
			final World w = Main.getInstance().getServer().getWorld(Main.getInstance().getConfig().getString("hub.world"));
			if (w == null) {
				player.sendMessage(ChatColor.RED + "Use /sethub to set hub.");
				return true;
				}
			final double x = Main.getInstance().getConfig().getDouble("hub.x");
			final double y = Main.getInstance().getConfig().getDouble("hub.y");
			final double z = Main.getInstance().getConfig().getDouble("hub.z");
			// Yaw and pitch are saved as floats but read back as doubles and narrowed, so a yaw of
			// 90.0 comes back unchanged.
			final float yaw = (float) Main.getInstance().getConfig().getDouble("hub.yaw");
			final float pitch = (float) Main.getInstance().getConfig().getDouble("hub.pitch");
			final Location location = new Location (w,x,y,z);
			location.setYaw(yaw);
			location.setPitch(pitch);
			player.teleport(location);
			}
		return true;
		}
	
	
	//SpawnOnJoin
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
	// Runs only when spawnon-join is true and a hub has been set, and if the world is not loaded
	// the player stays where the server placed them.
	if (Main.getInstance().getConfig().getBoolean("spawnon-join") && Main.getInstance().getConfig().getConfigurationSection("hub") != null) {
		
		Player player = event.getPlayer();
	
		final World w = Main.getInstance().getServer().getWorld(Main.getInstance().getConfig().getString("hub.world"));
		final double x = Main.getInstance().getConfig().getDouble("hub.x");
		final double y = Main.getInstance().getConfig().getDouble("hub.y");
		final double z = Main.getInstance().getConfig().getDouble("hub.z");
		final float yaw = (float) Main.getInstance().getConfig().getDouble("hub.yaw");
		final float pitch = (float) Main.getInstance().getConfig().getDouble("hub.pitch");
		final Location location = new Location (w,x,y,z);
		location.setYaw(yaw);
		location.setPitch(pitch);
		// The Location is built even with a null world, so the world is only checked right before
		// teleporting.
		if (w != null) player.teleport(location);
		}
	}
	
	//Anti-Void: sends players below the void level back to the hub
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
	Player player = event.getPlayer();
	Location loc = player.getLocation();
		// getBlockY floors the coordinate, so with void-number 0 a player at y = -0.5 has block Y
		// -1 and is sent back, and this check runs on every move event.
		if (loc.getBlockY() <= Main.getInstance().getConfig().getInt("void-number")) 
				if (Main.getInstance().getConfig().getBoolean("Anti-Void") && Main.getInstance().getConfig().getConfigurationSection("hub") != null) {
				final World w = Main.getInstance().getServer().getWorld(Main.getInstance().getConfig().getString("hub.world"));
				final double x = Main.getInstance().getConfig().getDouble("hub.x");
				final double y = Main.getInstance().getConfig().getDouble("hub.y");
				final double z = Main.getInstance().getConfig().getDouble("hub.z");
				final float yaw = (float) Main.getInstance().getConfig().getDouble("hub.yaw");
				final float pitch = (float) Main.getInstance().getConfig().getDouble("hub.pitch");
				final Location location = new Location (w,x,y,z);
				location.setYaw(yaw);
				location.setPitch(pitch);
				if (w != null) player.teleport(location);
			}
	}	
}
