/*
 * Sends each joining player a colour-coded greeting from config when motd-onjoin is true, with
 * %player% replaced by their display name.
 */
package com.rennetia.networkhub.thebasics;

import com.rennetia.networkhub.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Motd implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (Main.getInstance().getConfig().getBoolean("motd-onjoin")) {
				String playername = event.getPlayer().getDisplayName();
				//MOTD
				String MOTD = Main.getInstance().getConfig().getString("motd-msg");
				//(turns &letters into color values)
				MOTD = MOTD.replaceAll("&", "§");
				//(Adds the placeholder to get the player's username)
				MOTD = MOTD.replace("%player%", playername);
				// Splitting on newlines sends each part as its own chat line, so "A\nB" arrives as
				// two messages.
				player.sendMessage(MOTD.split("\n"));
		}
	}
}
