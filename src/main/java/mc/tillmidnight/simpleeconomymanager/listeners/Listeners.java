/*
 * Reacts to server events for the admin menu and for kill rewards, and shares state with MainUI
 * and the secon command only through config keys. A menu click is passed to MainUI.clicked, which
 * arms a pending request. The same admin's next chat line is then read as a whole number and
 * applied as a deposit, a withdrawal or a new reward amount, after which the menu reopens. Closing
 * the menu clears the session keys, and each kill by a player pays that player the configured
 * amount.
 */
package mc.tillmidnight.simpleeconomymanager.listeners;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;

/**
 * Drives the admin flow through the config keys name, status, way and admin, and pays money for kills.
 */
public class Listeners implements Listener {
	private Main plugin;
	public Listeners(Main plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String title = e.getView().getTitle();
		if (title.equals(MainUI.inventory_name)) {
			// Cancelling every click on a window with this title keeps items from being taken out
			// of the menu or put into it; clicks on empty slots stop right after.
			e.setCancelled(true);
			if (e.getCurrentItem() == null) {
				return;
			}
			if (title.equals(MainUI.inventory_name)) {
				MainUI.clicked((Player) e.getWhoClicked(), e.getSlot(), e.getCurrentItem(), e.getInventory());
			}
		}
		
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {
		if (!event.getPlayer().hasPermission("simpleeconomy.admin")) {
			return;
		}
		FileConfiguration config = Main.instance().getConfig();
		// A missing status means no menu session was ever started, so the chat goes through
		// untouched. Only the player stored under admin is handled, so other admins chat normally.
		if (config.getString("status") != null) {
			if (config.getString("status").equals("true") && event.getPlayer().getName().equals(config.getString("admin"))){
				int amount;
				try {
					// The whole message must parse as an integer: "250" gives 250, while "2.5" or
					// "250 coins" goes to the catch. The catch cancels the line and leaves status
					// and way in place, so the admin can simply try again.
					amount = Integer.valueOf(event.getMessage());
				} catch (NumberFormatException ex) {
					event.getPlayer().sendMessage(Utils.chat("&cSend a whole number!"));
					event.setCancelled(true);
					return;
				}
				// Each branch sets status back to "false" and way to "none" before reopening the
				// menu, so the admin's next message is ordinary chat. Cancelling keeps the number
				// out of public chat.
				if (config.getString("way").equals("add")) {
					Main.instance().eco.depositPlayer(config.getString("name"),amount);
					event.getPlayer().sendMessage(Utils.chat("&aThe money has been added!"));
					Main.instance().getConfig().set("status", "false");
					Main.instance().getConfig().set("way", "none");
					Main.instance().saveConfig();
					event.setCancelled(true);
					event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
				} else if (config.getString("way").equals("remove")) {
					Main.instance().eco.withdrawPlayer(config.getString("name"),amount);
					event.getPlayer().sendMessage(Utils.chat("&aThe money has been removed!"));
					Main.instance().getConfig().set("status", "false");
					Main.instance().getConfig().set("way", "none");
					Main.instance().saveConfig();
					event.setCancelled(true);
					event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
				} else if (config.getString("way").equals("mob")) {
					event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
					Main.instance().getConfig().set("status", "false");
					Main.instance().getConfig().set("way", "none");
					Main.instance().getConfig().set("mob", amount);
					Main.instance().saveConfig();
					event.setCancelled(true);
					event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
				}
				// Because this is a separate if, it is still reached after the mob branch runs.
				// That branch has already set way to "none" in the same config object, so this
				// check fails.
				if (config.getString("way").equals("player")) {
					event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
					Main.instance().getConfig().set("status", "false");
					Main.instance().getConfig().set("way", "none");
					Main.instance().getConfig().set("player", amount);
					Main.instance().saveConfig();
					event.setCancelled(true);
					event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
			}
		}
	}
}
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		String title = event.getView().getTitle();
		if(title.equals(MainUI.inventory_name)) {
			// This also runs when MainUI.clicked calls closeInventory, which is why clicked reads
			// name before closing and writes it back afterwards; admin is not cleared here.
			Main.instance().getConfig().set("name", null);
			Main.instance().getConfig().set("status", null);
			Main.instance().getConfig().set("way", null);
			Main.instance().saveConfig();
		}
	}
	@EventHandler
	public void onKill(EntityDeathEvent e){
	      // An animal or monster killed by a player pays that player the mob amount, and a death
	      // with no killing player pays nothing. The stored string goes through Integer.valueOf,
	      // so the mob key must hold a whole number.
	      if (e.getEntity() instanceof Animals) {
	    	  Player p = e.getEntity().getKiller();
	            if (p == null) return;
	            String cash = Main.instance().getConfig().getString("mob");
	            Main.instance().eco.depositPlayer(p,Integer.valueOf(cash));
	            ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
	      }
	      if (e.getEntity() instanceof Monster) {
	    	  Player p = e.getEntity().getKiller();
	          if (p == null) return;
	          String cash = Main.instance().getConfig().getString("mob");
	          Main.instance().eco.depositPlayer(p,Integer.valueOf(cash));
	          ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
	      }
	      // Player victims pay the player amount instead. For example, with player set to 50, the
	      // killer receives 50 and sees "$50" in the action bar.
	      if (e.getEntity() instanceof Player) {
	    	  Player p = e.getEntity().getKiller();
	          if (p == null) return;
	          String cashplayer = Main.instance().getConfig().getString("player");
	          Main.instance().eco.depositPlayer(p,Integer.valueOf(cashplayer));
	          ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cashplayer + " has been added to your account!"));
	      }
	    }
}
