package com.gmail.lukasmcd14.plugins.simplystuff.utils;

import org.bukkit.ChatColor;

public class Emojis {
    public static String hface = "(｡･ω･｡)ﾉ♥"; // Heart face
    public static String yuno = "ლ(ಠ益ಠლ)"; // Y U NO face
    public static String fu = "┌∩┐(◣_◢)┌∩┐"; // FU
    public static String tf = "(╯°□°）╯︵ ┻━┻"; // TF
    public static String bear = "ˁ˚ᴥ˚ˀ"; // Bear
    /**
     * RESET stops the red here, so text appended after the heart keeps the default chat colour.
     */
    public static String heart = ChatColor.RED + "♥" + ChatColor.RESET; // Red heart
    public static String glasses = "(o˛¸o-)"; // Face with glasses
    public static String nosey = "(•˛¸•)"; // Nosey person face
}
