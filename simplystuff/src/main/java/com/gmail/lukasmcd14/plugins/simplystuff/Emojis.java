/*
 * Public static emoticon strings for chat text; none is final, so any code can reassign them.
 */
package com.gmail.lukasmcd14.plugins.simplystuff;

import org.bukkit.ChatColor;

public class Emojis{
	
	public static String hface = "(｡･ω･｡)ﾉ♥";
	public static String yuno = "ლ(ಠ益ಠლ)";
	public static String fu = "┌∩┐(◣_◢)┌∩┐";
	public static String tf = "(╯°□°）╯︵ ┻━┻";
	public static String bear = "ˁ˚ᴥ˚ˀ";
	/**
	 * The trailing reset keeps the red from carrying into text appended after the heart.
	 */
	public static String heart = ChatColor.RED + "♥" + ChatColor.RESET;
	public static String glasses = "(o˛¸o-)";
	
}
