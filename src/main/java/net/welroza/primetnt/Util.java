package net.welroza.primetnt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Util {

	/**
	 * Get the colored string
	 */
	public static String colour(String str) {
		return ChatColor.translateAlternateColorCodes('&', str);
	}

	/**
	 * Send one or more messages to CommandSender
	 */
	public static void sendMessage(CommandSender cs, String... msgs) {
		for (String str : msgs) {
			cs.sendMessage(Util.colour(str));
		}
	}

	/**
	 * Random double between min (inclusive) and max (exclusive)
	 */
	public static double randomDouble(double min, double max) {
		// Example: min 2, max 4 gives values in [2, 4).
		return (Math.random() * (max - min)) + min;
	}

	/**
	 * Random int between min (inclusive) and max (inclusive)
	 */
	public static int randomInt(int min, int max) {
		// Adding 1 to the span makes max reachable: min 1, max 3 gives 1, 2 or 3.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	public static <T> T randomObject(T... o) {
		// Needs at least one argument; an empty array gives randomInt(0, -1), which returns -1,
		// and indexing fails.
		return o[randomInt(0, o.length - 1)];
	}

	public static <T> T[] randomObjects(int max, T... o) {
		List<T> arr = new ArrayList<T>();

		// Picks are independent, so the result can repeat items and has exactly max entries.
		for (int i = 0; i < max; i++) {
			arr.add(randomObject(o));
		}

		return arr.toArray(Arrays.copyOf(o, 0));
	}

	/**
	 * Returns the first non-null argument, or null when all are null or none are given.
	 */
	public static <T> T coalesce(T... items) {
		for (T i : items)
			if (i != null)
				return i;
		return null;
	}
}
