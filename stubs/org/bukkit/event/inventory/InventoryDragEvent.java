// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
}
