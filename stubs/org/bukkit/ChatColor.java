// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only RED here; Bukkit defines every color.
 */
public enum ChatColor {
	RED;

	public String toString() {
		return "§c";
	}
}
