/*
 * Applies hub-wide protections where each handler checks one boolean config key, read again on
 * every event, and cancels the event when that key is true. Block breaking is the exception, since
 * it depends on a permission instead of config, and a join handler can also force adventure mode.
 */
package com.rennetia.networkhub.thebasics;

import com.rennetia.networkhub.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Basics implements Listener {
	
	//(Blocks Inventory Clicking)
	@EventHandler
	public void onPlayerInventory(InventoryClickEvent event) {
	if (Main.getInstance().getConfig().getBoolean("inv-click")) {
		event.setCancelled(true);
		}
	}
	
	//(Blocks Inventory Dragging)
	@EventHandler
	public void onPlayerInventory(InventoryDragEvent event) {
	if (Main.getInstance().getConfig().getBoolean("inv-drag")) {
		event.setCancelled(true);
		}
	}
	
	//(Blocks Item Dropping)
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event) {
	if (Main.getInstance().getConfig().getBoolean("item-drop")) {
		event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerBlockBreak(BlockBreakEvent event) {
	// Cancels by default and lifts the cancel only for players with nh.breakblocks, so breaking
	// stays blocked for everyone else whatever the config says.
	Player player = event.getPlayer();
		event.setCancelled(true);
	if (player.hasPermission("nh.breakblocks")) {
		event.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onPlayerHunger(FoodLevelChangeEvent event) {
	if (Main.getInstance().getConfig().getBoolean("disable-hunger")) {
		event.setCancelled(true);
		}
	}
	
	//(Stops PvP)
	@EventHandler
	public void onPlayerHealth(EntityDamageByEntityEvent event) {
	// Covers any entity damaging any other entity, such as a mob hitting a player, and not only
	// player against player.
	if (Main.getInstance().getConfig().getBoolean("disable-pvp")) {
		event.setCancelled(true);
		}
	}
	//(Stops Rain)
	@EventHandler
	public void WeathChange(WeatherChangeEvent e){
	// Cancels every weather change, so the current weather stays as it is in either direction.
	if (Main.getInstance().getConfig().getBoolean("disable-rain")) {
		e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onCancelFallDamage(EntityDamageEvent e) {
		// Only fall damage to players gets past this guard, and a true fall-damage key then
		// cancels it.
		if ( ! (e.getEntity() instanceof Player) || e.getCause() != EntityDamageEvent.DamageCause.FALL ) return;
	    if (Main.getInstance().getConfig().getBoolean("fall-damage")) {
		e.setCancelled(true); 
		}
	}
	@EventHandler
	public void onPlayerGameModeJoin(PlayerJoinEvent event) {
		 if (Main.getInstance().getConfig().getBoolean("adventure-mode")) {
		
		Player player = event.getPlayer();
			player.setGameMode(GameMode.ADVENTURE);
		}
	}
	
}
