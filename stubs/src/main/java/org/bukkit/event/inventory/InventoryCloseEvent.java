// Stand-in for the Bukkit API's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent {
	private final Inventory view;

	public InventoryCloseEvent(Inventory view) {
		this.view = view;
	}

	public Inventory getView() {
		return view;
	}
}
