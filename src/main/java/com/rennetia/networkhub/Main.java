/*
 * Bukkit plugin entry point that writes the bundled default config when none exists, binds the
 * sethub and hub commands to Hub, and registers itself and five listener classes, all of which
 * read their settings through getInstance.
 */
package com.rennetia.networkhub;

import com.rennetia.networkhub.join.JoinLeave;
import com.rennetia.networkhub.join.TitleScreens;
import com.rennetia.networkhub.thebasics.Basics;
import com.rennetia.networkhub.thebasics.Hub;
import com.rennetia.networkhub.thebasics.Motd;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Both fields point to the same plugin and stay null until onEnable runs.
	 */
	public static Main plugin;
	public static Main instance;

	public void onEnable() {
	saveDefaultConfig();
	Main.instance = this;
	plugin = this;
	
	getCommand("sethub").setExecutor(new Hub());
	getCommand("hub").setExecutor(new Hub());
	
	Bukkit.getPluginManager().registerEvents(this, this);
	Bukkit.getPluginManager().registerEvents(new Basics(), this);
	Bukkit.getPluginManager().registerEvents(new Hub(), this);
	Bukkit.getPluginManager().registerEvents(new JoinLeave(), this);
	Bukkit.getPluginManager().registerEvents(new TitleScreens(), this);
	Bukkit.getPluginManager().registerEvents(new Motd(), this);
	
	}
	
	public void onDisable() {
		saveDefaultConfig();
	}
	
	public static Main getInstance() {
		return instance;
	}
}
