/*
 * Starts the plugin only when Vault has a registered economy provider, then wires up the /secon
 * command, the event listeners and the shared menu inventory, and writes out the default config.
 * The other classes reach the public eco field and the config through the static instance returned
 * by instance().
 */
package mc.tillmidnight.simpleeconomymanager;

import mc.tillmidnight.simpleeconomymanager.commands.secon;
import mc.tillmidnight.simpleeconomymanager.listeners.Listeners;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public Economy eco;
	private static Main instance;

	public static Main instance() {
		return instance;
	}

	public void onEnable() {

		if (!setupEconomy()) {
			System.out.println("You must install Vault and an economy plugin!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		} else {
			new secon(this);
			new Listeners(this);
			MainUI.initialize();
			this.saveDefaultConfig();
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
			instance = this;
		}
	}

	public void onDisable() {

	}

	/**
	 * Returns false when there is no Economy registration or its provider is null, which makes
	 * onEnable disable the plugin before anything else is registered.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer()
				.getServicesManager().getRegistration(Economy.class);

		if (economyProvider != null) {
			eco = economyProvider.getProvider();
		}

		return (eco != null);
	}
}
