// Stand-in for ActionBarAPI: prints the text that would show above a player's hotbar.
package com.connorlinfoot.actionbarapi;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ActionBarAPI {
	public static void sendActionBar(Player player, String message) {
		System.out.println("[action bar " + player.getName() + "] " + ChatColor.stripColor(message));
	}
}
