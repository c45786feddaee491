// Stand-in server console: loads the plug-in jar named by its argument into the stand-in server with an
// in-memory economy, and hands each line of standard input on as a player's or the console's action.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A line starting with a slash runs as a console command; "op NAME" and "balance NAME" act by
 * name; any other line of two or more words makes the first word a player, who clicks a slot,
 * closes, kills cow, zombie or a player, or chats. End of input disables the plug-in.
 */
public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		MemoryEconomy economy = new MemoryEconomy();
		server.register(Economy.class, economy);
		URL jar = new File(args[0]).toURI().toURL();
		JavaPlugin plugin = server.loadPlugin(new URLClassLoader(new URL[] { jar }, Console.class.getClassLoader()));
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			if (line.startsWith("/")) {
				server.dispatchCommand(System.out::println, line.substring(1));
			} else if (words.length < 2) {
				continue;
			} else if (words[0].equals("op")) {
				players.computeIfAbsent(words[1], Player::new).setOp(true);
			} else if (words[0].equals("balance")) {
				System.out.println(words[1] + " has " + economy.getBalance(words[1]));
			} else {
				Player player = players.computeIfAbsent(words[0], Player::new);
				String text = line.substring(words[0].length() + 1);
				if (words.length == 3 && words[1].equals("click")) {
					player.click(Integer.parseInt(words[2]));
				} else if (text.equals("close")) {
					player.closeInventory();
				} else if (words.length == 3 && words[1].equals("kill")) {
					LivingEntity target = words[2].equals("cow") ? new Animals(words[2])
							: words[2].equals("zombie") ? new Monster(words[2]) : players.computeIfAbsent(words[2], Player::new);
					target.die(player);
				} else {
					player.chat(text);
				}
			}
		}
		server.disablePlugin(plugin);
	}
}
