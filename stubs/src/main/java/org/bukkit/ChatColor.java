// Stand-in for the Bukkit API's ChatColor: turns alternate colour codes into the § codes that Minecraft shows, and strips them.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?i)([0-9a-fk-orx])", "\u00a7$1");
	}

	public static String stripColor(String input) {
		return input.replaceAll("(?i)\u00a7[0-9a-fk-orx]", "");
	}
}
