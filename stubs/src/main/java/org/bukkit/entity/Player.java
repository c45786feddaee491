// Stand-in for the Bukkit API's Player: an operator or not, who receives messages, chats, runs commands
// and clicks or closes the inventory open on their screen.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private boolean op;
	private Inventory openInventory;

	public Player(String name) {
		super(name);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission, anyone else none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + ChatColor.stripColor(message));
	}

	/** A line starting with a slash runs a command; other lines are public chat unless a handler cancels them. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.getPluginManager().dispatchCommand(this, message.substring(1));
		} else if (!Bukkit.getPluginManager().callEvent(new PlayerChatEvent(this, message)).isCancelled()) {
			System.out.println("<" + getName() + "> " + message);
		}
	}

	/** Shows the inventory, printing its title and each slot whose item has a visible name. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		StringBuilder shown = new StringBuilder("[" + getName() + " sees " + ChatColor.stripColor(inventory.getTitle()) + "]");
		ItemStack[] contents = inventory.getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			String name = contents[slot] == null ? "" : ChatColor.stripColor(contents[slot].getItemMeta().getDisplayName());
			if (!name.isEmpty()) {
				shown.append(' ').append(slot).append('=').append(name);
			}
		}
		System.out.println(shown);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Fires InventoryCloseEvent for the open inventory before it returns. */
	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
			openInventory = null;
		}
	}

	public void click(int slot) {
		if (openInventory != null) {
			Bukkit.getPluginManager().callEvent(new InventoryClickEvent(openInventory, this, slot));
		}
	}
}
