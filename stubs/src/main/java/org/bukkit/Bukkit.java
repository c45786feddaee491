// Stand-in for the Bukkit API's Bukkit class: static access to the current server and new inventories.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getPluginManager() {
		return server;
	}

	public static Inventory createInventory(Player holder, int size) {
		return createInventory(holder, size, "Chest");
	}

	public static Inventory createInventory(Player holder, int size, String title) {
		return new Inventory(size, title);
	}
}
