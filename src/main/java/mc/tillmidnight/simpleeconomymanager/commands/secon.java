/*
 * Handles /secon {player name} for players who hold simpleeconomy.admin. With exactly one argument
 * it opens the menu and stores the target name in the config. It also resets status to "false" and
 * way to "none", so no earlier pending chat amount gets applied to the new target. Every path
 * returns true, so Bukkit never prints its own usage line.
 */
package mc.tillmidnight.simpleeconomymanager.commands;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class secon implements CommandExecutor {
 private Main plugin; 
public secon(Main plugin)
 {
this.plugin = plugin;
// getCommand returns null when secon is not declared in plugin.yml, so that entry must exist
// before this constructor runs.
plugin.getCommand("secon").setExecutor(this);
 
 }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command is for players only!");
			return true;
		}

		final Player p = (Player) sender;
		
		if (p.hasPermission("simpleeconomy.admin")) {
			if (args.length == 0) {
				p.sendMessage(Utils.chat("&cToo short! Usage: /secon {player name}"));
				return true;
			} else if (args.length == 1) {
				p.openInventory(MainUI.GUI(p));
				Main.instance().getConfig().set("name", args[0]);
				Main.instance().getConfig().set("status", "false");
				Main.instance().getConfig().set("way", "none");
				Main.instance().saveConfig();
				return true;
			} else {
				p.sendMessage(Utils.chat("&cToo many arguments! Usage: /secon {player name}"));
				return true;
			}
		}

		else
			p.sendMessage(Utils.chat("&cYou dont have permissions!"));
		return true;
	}
}
