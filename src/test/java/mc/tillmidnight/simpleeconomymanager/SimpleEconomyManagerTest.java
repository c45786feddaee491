/*
 * Each test builds a fresh server through load and then drives the plug-in only as players and the
 * console would: commands, chat lines, menu clicks and kills. It checks the result in the economy
 * balances, the open inventory, the plugin's config keys and the text captured from standard
 * output. Player messages, action-bar texts and failed event handlers all print to System.out, so
 * out holds the whole visible transcript. load must run before any chat or click, because the
 * server it creates is the one those calls reach through Bukkit.
 */
package mc.tillmidnight.simpleeconomymanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.MemoryEconomy;

/**
 * Loads the plug-in from its plugin.yml into the stand-in server and goes through each feature by the server's calls.
 */
class SimpleEconomyManagerTest {
	/**
	 * Kept so restoreOut can put the real stream back after load has redirected it.
	 */
	private static final PrintStream STDOUT = System.out;
	@TempDir
	File plugins;
	/**
	 * Some tests compare its whole content, so any extra printed line makes them fail.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final MemoryEconomy economy = new MemoryEconomy();
	private final Player admin = new Player("Admin");
	private Server server;

	private JavaPlugin load(boolean withEconomy) throws Exception {
		// Redirected before the server exists, so text printed while the plug-in enables is
		// captured too.
		System.setOut(new PrintStream(out, true));
		server = new Server(plugins);
		if (withEconomy) {
			server.register(Economy.class, economy);
		}
		admin.setOp(true);
		return server.loadPlugin(getClass().getClassLoader());
	}

	@AfterEach
	void restoreOut() {
		System.setOut(STDOUT);
	}

	/** Admin says the text in chat; true when the chat event is cancelled. */
	private boolean say(String text) {
		return server.callEvent(new PlayerChatEvent(admin, text)).isCancelled();
	}

	private void assertCleared(JavaPlugin plugin) {
		// The test treats these three keys as a menu action's pending step; cleared means each one
		// reads as null.
		for (String key : new String[] { "name", "status", "way" }) {
			assertNull(plugin.getConfig().getString(key), key);
		}
	}

	@Test
	void enablesOnlyWithAnEconomy() throws Exception {
		assertFalse(load(false).isEnabled());
		assertEquals("You must install Vault and an economy plugin!\n", out.toString());
		// This second load builds a new Server and plugin, while out still holds the first run's
		// line.
		assertTrue(load(true).isEnabled());
		assertTrue(new File(plugins, "SimpleEconomyManager/config.yml").isFile());
	}

	@Test
	void seconOpensTheMenuForAnOperatorWithOneName() throws Exception {
		load(true);
		Player bob = new Player("Bob");
		admin.chat("/secon");
		admin.chat("/secon Steve Alex");
		bob.chat("/secon Steve");
		// The console sender is a printing method reference, which is why its reply has no "[to
		// ...]" tag.
		server.dispatchCommand(System.out::println, "secon Steve");
		assertNull(admin.getOpenInventory());
		assertNull(bob.getOpenInventory());
		assertEquals("[to Admin] Too short! Usage: /secon {player name}\n"
				+ "[to Admin] Too many arguments! Usage: /secon {player name}\n"
				+ "[to Bob] You dont have permissions!\nThis command is for players only!\n", out.toString());
		admin.chat("/secon Steve");
		assertEquals(MainUI.inventory_name, admin.getOpenInventory().getTitle());
	}

	@Test
	void addsAndRemovesTheTypedAmount() throws Exception {
		load(true);
		admin.chat("/secon Steve");
		// Event slots count from 0, and Utils counts from 1, so slot 11 is the item placed at
		// invSlot 12.
		admin.click(11);
		// The word is cancelled without changing any balance, so only the 100 that follows counts.
		assertTrue(say("ten"));
		assertTrue(say("100"));
		assertEquals(100, economy.getBalance("Steve"));
		assertEquals(MainUI.inventory_name, admin.getOpenInventory().getTitle());
		admin.click(15);
		assertTrue(say("30"));
		// 100 added, then 30 removed, gives 70.
		assertEquals(70, economy.getBalance("Steve"));
	}

	@Test
	void killsPayTheSetDrops() throws Exception {
		load(true);
		admin.chat("/secon Steve");
		admin.click(29);
		assertTrue(say("7"));
		// The zombie and the first cow each pay 7, giving 14; the cow with no killer pays no one.
		new Monster("zombie").die(admin);
		new Animals("cow").die(admin);
		new Animals("cow").die(null);
		assertEquals(14, economy.getBalance("Admin"));
		admin.click(33);
		assertTrue(say("20"));
		new Player("Steve").die(admin);
		// The 20 paid for killing a player adds to the earlier 14, giving 34.
		assertEquals(34, economy.getBalance("Admin"));
		assertTrue(out.toString().contains("[action bar Admin] $20 has been added to your account!"));
	}

	@Test
	void closingTheMenuClearsTheSteps() throws Exception {
		JavaPlugin plugin = load(true);
		admin.chat("/secon Steve");
		// Slot 0 holds an item that is not a menu button, yet the click must still be cancelled.
		admin.getOpenInventory().setItem(0, new ItemStack(1, 1, (short) 0));
		assertTrue(server.callEvent(new InventoryClickEvent(admin.getOpenInventory(), admin, 0)).isCancelled());
		admin.click(49);
		assertNull(admin.getOpenInventory());
		assertCleared(plugin);
		admin.chat("/secon Steve");
		admin.click(11);
		Player bob = new Player("Bob");
		bob.setOp(true);
		// Another operator's number must not finish Admin's pending step, so Steve stays at 0 and
		// status is unchanged.
		bob.chat("100");
		assertEquals(0, economy.getBalance("Steve"));
		assertEquals("true", plugin.getConfig().getString("status"));
		admin.chat("/secon Steve");
		// Closing fires InventoryCloseEvent, which must clear the step just as the close button
		// did.
		admin.closeInventory();
		assertCleared(plugin);
		// Server.callEvent prints this text when a handler throws, so no handler may have failed.
		assertFalse(out.toString().contains("Could not pass"));
	}
}
