// Stand-in for Vault's Economy API: the calls the plug-in makes, by player name and by player.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	void depositPlayer(String playerName, double amount);

	void depositPlayer(Player player, double amount);

	void withdrawPlayer(String playerName, double amount);
}
