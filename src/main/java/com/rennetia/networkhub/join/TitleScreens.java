/*
 * Shows each joining player a title and subtitle from the config when title-onjoin is true, with &
 * turned into the § color sign and %player% into the display name.
 */
package com.rennetia.networkhub.join;

import com.rennetia.networkhub.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TitleScreens implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (Main.getInstance().getConfig().getBoolean("title-onjoin")) {
			String playername = player.getDisplayName();
			//(turns &letters into color values and adds the player's username)
			String title = Main.getInstance().getConfig().getString("title-msg").replaceAll("&", "§").replace("%player%", playername);
			// The name goes in after the & swap, so an & inside the name stays literal.
			String subtitle = Main.getInstance().getConfig().getString("subtitle-msg").replaceAll("&", "§").replace("%player%", playername);
			player.sendTitle(title, subtitle);
		}
	}
}
