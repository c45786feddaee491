// Stand-in for the Bukkit API's JavaPlugin: a loaded plug-in's server, commands, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private ClassLoader loader;
	private final Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;
	private boolean enabled;

	public final void init(Server server, ClassLoader loader, Set<String> commandNames, File dataFolder) {
		this.server = server;
		this.loader = loader;
		for (String commandName : commandNames) {
			commands.put(commandName, new Command());
		}
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final Server getServer() {
		return server;
	}

	/** Null unless plugin.yml declares the command. */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** Copies config.yml out of the plug-in into its data folder, unless it is there already. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = loader.getResourceAsStream("config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Loads config.yml from the data folder, with the plug-in's own as defaults, once; then the same object. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream in = new FileInputStream(configFile); InputStream defaults = loader.getResourceAsStream("config.yml")) {
				config = new FileConfiguration(in, defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
