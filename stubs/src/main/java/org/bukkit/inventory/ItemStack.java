// Stand-in for the Bukkit API's ItemStack of the numeric item id era: an item with its meta. Its id, amount and
// data value are not kept, as nothing here shows them.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type, int amount, short damage) {
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
