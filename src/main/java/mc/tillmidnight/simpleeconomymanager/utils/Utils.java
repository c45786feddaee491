package mc.tillmidnight.simpleeconomymanager.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Colours the texts and builds the menu items of the command, listeners and UI.
 */
public class Utils {

	/**
	 * Turns the & colour codes into the § codes that Minecraft shows.
	 */
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static void createItem(Inventory inv, int materialId, int amount, int invSlot, String displayName, String... loreString) {
		createItemByte(inv, materialId, 0, amount, invSlot, displayName, loreString);
	}

	/**
	 * Puts an item of that id and data value, with coloured name and lore, into the slot. invSlot counts from 1.
	 */
	public static void createItemByte(Inventory inv, int materialId, int byteId, int amount, int invSlot, String displayName, String... loreString) {
		ItemStack item = new ItemStack(materialId, amount, (short) byteId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(chat(displayName));
		List<String> lore = new ArrayList<String>();
		for (String s : loreString) {
			lore.add(chat(s));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(invSlot - 1, item);
	}
}
