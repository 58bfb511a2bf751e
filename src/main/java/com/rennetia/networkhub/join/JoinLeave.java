/*
 * Rewrites or removes the join and quit broadcasts based on config: turning a switch off clears
 * the message, and when it is on, players with the matching permission get a colour-coded template
 * with their display name filled in. HIGHEST priority makes these handlers run after
 * lower-priority listeners, so their message replaces any earlier change.
 */
package com.rennetia.networkhub.join;

import com.rennetia.networkhub.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeave implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// A null message suppresses the broadcast, and with the switch on but no nh.joinmsg
		// permission the message is left as it was.
		if (!Main.getInstance().getConfig().getBoolean("JoinMsgs")) {
			event.setJoinMessage(null);
		} else
			if (Main.getInstance().getConfig().getBoolean("JoinMsgs")) {
			if (player.hasPermission("nh.joinmsg")) {
				String playername = event.getPlayer().getDisplayName();
				//JoinMsg
				String JMsg = Main.getInstance().getConfig().getString("join-msg");
				//(turns &letters into color values)
				JMsg = JMsg.replaceAll("&", "§");
				//(Adds the placeholder to get the player's username)
				JMsg = JMsg.replace("%player%", playername);
				event.setJoinMessage(JMsg);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (!Main.getInstance().getConfig().getBoolean("QuitMsgs")) {
			event.setQuitMessage(null);
		} else
			if (Main.getInstance().getConfig().getBoolean("QuitMsgs")) {
			if (player.hasPermission("nh.leavemsg")) {
				String playername = event.getPlayer().getDisplayName();
				String QMsg = Main.getInstance().getConfig().getString("quit-msg");
				// Every & becomes §, so "&eBye %player%" for a player shown as Steve yields "§eBye
				// Steve".
				QMsg = QMsg.replaceAll("&", "§");
				QMsg = QMsg.replace("%player%", playername);
				event.setQuitMessage(QMsg);
			}
		}
	}
}
