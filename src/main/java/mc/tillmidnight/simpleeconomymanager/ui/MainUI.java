/*
 * Builds the admin menu and turns clicks on its labelled buttons into a pending chat request.
 * initialize must run before GUI, because GUI reads inventory_name and fills the static template
 * inventory. GUI then copies that template into a new titled inventory for each viewer. clicked
 * matches items by display name and writes name, status, admin and way to the config, and
 * Listeners reads those keys on the admin's next chat line.
 */
package mc.tillmidnight.simpleeconomymanager.ui;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MainUI {
	
	 /**
	  * The shared template that every GUI call refills. It is created in initialize without a
	  * title, so only the copies made by GUI match inventory_name.
	  */
	 public static Inventory inv;
	 /**
	  * The title that Listeners compares against to recognise the menu in click and close events;
	  * it is null until initialize runs.
	  */
	 public static String inventory_name;
	 /**
	  * The inventory size in slots. Bukkit needs a multiple of 9 here, and 54 gives six rows.
	  */
	 public static int inv_size = 54;
	
		public static void initialize() {

			MainUI.inventory_name = Utils.chat("&e&lSimpleEconomy");
			MainUI.inv = Bukkit.createInventory(null, MainUI.inv_size);
		}
		

	
	public static Inventory GUI(Player p) {
		// A new inventory is made for each call and carries the title, so the click and close
		// handlers can recognise it.
		final Inventory toReturn = Bukkit.createInventory(null,
				MainUI.inv_size, MainUI.inventory_name);
		
		Utils.createItemByte(inv, 160, 15, 1, 1, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 2, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 3, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 4, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 5, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 6, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 7, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 8, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 9, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 10, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 11, "&0");
		Utils.createItem(inv, 266, 1, 12, "&aAdd Money", "&7Click here to add money", "&7to the player.");
		Utils.createItemByte(inv, 160, 15, 1, 13, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 14, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 15, "&0");
		Utils.createItem(inv, 371, 1, 16, "&cRemove Money", "&7Click here to remove money", "&7to the player.");
		Utils.createItemByte(inv, 160, 15, 1, 17, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 18, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 19, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 20, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 21, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 22, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 23, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 24, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 25, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 26, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 27, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 28, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 29, "&0");
		Utils.createItemByte(inv, 383, 54, 1, 30, "&dSet Mob Drop", "&7Click here to set money", "&7for killing a mob.");
		Utils.createItemByte(inv, 160, 15, 1, 31, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 32, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 33, "&0");
		Utils.createItemByte(inv, 397, 3, 1, 34, "&dSet Player Drop", "&7Click here to set money", "&7for killing a player.");
		Utils.createItemByte(inv, 160, 15, 1, 35, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 36, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 37, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 38, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 39, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 40, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 41, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 42, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 43, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 44, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 45, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 46, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 47, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 48, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 49, "&0");
		Utils.createItemByte(inv, 160, 14, 1, 50, "&cClose", "&7Click here to close.");
		Utils.createItemByte(inv, 160, 15, 1, 51, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 52, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 53, "&0");
		Utils.createItemByte(inv, 160, 15, 1, 54, "&0");
		// The calls above write into the template, not into toReturn. This copy is what gives the
		// returned inventory its buttons alongside the title set at creation.
		toReturn.setContents(inv.getContents());

		return toReturn;
	}
	public static void clicked(Player p, int slot, ItemStack clicked,
			Inventory inv) {
		// Items with no display name end the method here. The checks below use equalsIgnoreCase
		// against the same Utils.chat strings that GUI used as labels, so a button's label and its
		// check must be changed together.
		if (clicked.getItemMeta().getDisplayName() == null) {
			return;
		}
		// closeInventory also fires Listeners.onInventoryClose, which clears way as well as name
		// and status.
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cClose"))) {
			p.closeInventory();
			Main.instance().getConfig().set("name", null);
			Main.instance().getConfig().set("status", null);
			Main.instance().saveConfig();
		}
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aAdd Money"))) {
			// The name is read before closeInventory because the close event nulls it. Writing it
			// back afterwards keeps the target chosen with /secon available to the chat handler.
			String nameplayer = Main.instance().getConfig().getString("name");
			p.closeInventory();
			p.sendMessage(Utils.chat("&aSend in the chat the amount of money to add:"));
			Main.instance().getConfig().set("name", nameplayer);
			// status "true" together with way tells onPlayerChat to treat this admin's next chat line
			// as the amount.
			Main.instance().getConfig().set("status", "true");
			// Recording the clicking admin limits the chat handler to this player's messages until
			// the request is completed.
			Main.instance().getConfig().set("admin", p.getName());
			Main.instance().getConfig().set("way", "add");
			Main.instance().saveConfig();
		}
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cRemove Money"))) {
			String nameplayer = Main.instance().getConfig().getString("name");
			p.closeInventory();
			p.sendMessage(Utils.chat("&aSend in the chat the amount of money to remove:"));
			Main.instance().getConfig().set("name", nameplayer);
			Main.instance().getConfig().set("status", "true");
			Main.instance().getConfig().set("admin", p.getName());
			// remove makes the chat handler withdraw the typed amount from the target's account
			// instead of depositing it.
			Main.instance().getConfig().set("way", "remove");
			Main.instance().saveConfig();
		}
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Mob Drop"))) {
			String nameplayer = Main.instance().getConfig().getString("name");
			p.closeInventory();
			p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a mob:"));
			Main.instance().getConfig().set("name", nameplayer);
			Main.instance().getConfig().set("status", "true");
			Main.instance().getConfig().set("admin", p.getName());
			// The mob and player branches of the chat handler only store the amount under their
			// own key, which onKill later pays out. The target name is carried along but is not
			// read by those branches.
			Main.instance().getConfig().set("way", "mob");
			Main.instance().saveConfig();
		}
		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Player Drop"))) {
			String nameplayer = Main.instance().getConfig().getString("name");
			p.closeInventory();
			p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a player:"));
			Main.instance().getConfig().set("name", nameplayer);
			Main.instance().getConfig().set("status", "true");
			Main.instance().getConfig().set("admin", p.getName());
			// The value stored under the player key becomes the reward paid to whoever kills
			// another player.
			Main.instance().getConfig().set("way", "player");
			Main.instance().saveConfig();
		}
	}
}
