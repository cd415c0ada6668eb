/*
 * Runs the ss command for players: no arguments or help shows the help lines, a single argument
 * handles info, emojis, reload and site, and random with a numeric bound announces a random number
 * after a delay. Config access for reload and site goes through the plugin instance passed to the
 * constructor, which also owns the scheduled task. Non-player senders only get a refusal. True is
 * returned only when a subcommand completes, and every other path ends in false, which Bukkit
 * answers with the command's usage text.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.commands;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;
import com.gmail.lukasmcd14.plugins.simplystuff.utils.Emojis;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ss implements CommandExecutor {
	/**
	 * Lines of the help screen, sent together as one array by sendMessage; the first and last
	 * entries are the same banner.
	 */
	String[] help = { ChatColor.GREEN + "" + ChatColor.BOLD + "#====***********"
			+ ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Help "
			+ ChatColor.GREEN + ChatColor.BOLD + "***********====#",
			ChatColor.DARK_AQUA + "Below are the commands and there uses for "
					+ ChatColor.AQUA + "Simply" + ChatColor.GOLD + "Stuff.",
			ChatColor.GOLD + "/ss emojis - Display a list of emojis.",
			ChatColor.GOLD + "/ss emojis - Display a list of emojis.",
			ChatColor.GOLD + "/ss random (max) - Broadcast a random number between 0 and (max).",
			ChatColor.GOLD + "/ss help - Display this screen.",
			ChatColor.GOLD + "/ss site - Get the link to the server's website",
			ChatColor.GOLD + "/ss reload - Reload the config of the plugin.",
			ChatColor.GOLD + "/ss info - Tells the player about the plugin.",
			ChatColor.GREEN + "" + ChatColor.BOLD + "#====***********"
					+ ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Help "
					+ ChatColor.GREEN + ChatColor.BOLD + "***********====#" };

	/**
	 * Plugin instance used to read and reload the config and to own the delayed random-number
	 * task.
	 */
	public SimplyStuff ss;

	public Ss(SimplyStuff ss) {
		this.ss = ss;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cml,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The label, not the Command object, is compared, so only an invocation typed as ss is
			// handled; any other label falls through to the final false.
			if (cml.equalsIgnoreCase("ss") && args.length == 0) {
				p.sendMessage(this.help);
				return false;
			} else if (cml.equalsIgnoreCase("ss")) {
				// Single-argument subcommands are matched case-insensitively, and info also
				// accepts information.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("random")) {
						p.sendMessage(ChatColor.GOLD + "[Simply"
								+ ChatColor.AQUA + "Stuff] " + ChatColor.GREEN
								+ "You either don't have permission"
								+ " to use the command or you didn't provide "
								+ "sufficient arguments.");
					}

					if (args[0].equalsIgnoreCase("info")
							|| args[0].equalsIgnoreCase("information")) {
						String line0 = ChatColor.GREEN
								+ ""
								+ ChatColor.BOLD
								+ "#====**********"
								+ ChatColor.AQUA
								+ ChatColor.BOLD
								+ " About Simply Stuff "
								+ ChatColor.GREEN
								+ ChatColor.BOLD
								+ "**********====#";
						p.sendMessage(line0);
						p.sendMessage(ChatColor.GOLD
								+ "Author: Sam Example / examplesam");
						p.sendMessage(ChatColor.GOLD + "Twitter: @examplesam");
						p.sendMessage(ChatColor.GOLD + "Version: "
								+ SimplyStuff.version);
						p.sendMessage(ChatColor.GOLD + "BukkitDev: http://dev.bukkit.org/bukkit-plugins/simply-stuff/");
						p.sendMessage(ChatColor.GOLD
								+ "Simply"
								+ ChatColor.AQUA
								+ "Stuff"
								+ ChatColor.GREEN
								+ " Started out to be one of my most exciting plugins since "
								+ "you know it was the first one I had ever published. It gave me an amazing "
								+ "push towards helpings others if they were having trouble or just wanted me "
								+ "to help and I thank all of who downloaded this plugin. I look forward to "
								+ "receiving feedback from people.");
						p.sendMessage(line0);
						return true;
					}

					// Pairs each Emojis string with the chat shortcut that ChatListener replaces
					// with it.
					if (args[0].equalsIgnoreCase("emojis")) {
						String[] emojiHelp = {
								ChatColor.GREEN + "" + ChatColor.BOLD
										+ "#====**********" + ChatColor.AQUA
										+ ChatColor.BOLD
										+ " Simply Stuff Emojis "
										+ ChatColor.GREEN + ChatColor.BOLD
										+ "**********====#",
								ChatColor.DARK_AQUA
										+ "Here's a list of emojis and there shorts:",
								ChatColor.DARK_AQUA
										+ "|  Emoji  =  Shortcut  |",
								ChatColor.GOLD + Emojis.glasses + " = (o-o-)",
								ChatColor.GOLD + Emojis.tf + " = (tf)",
								ChatColor.GOLD + Emojis.fu + " = (fu)",
								ChatColor.GOLD + Emojis.yuno + " = (yuno)",
								ChatColor.GOLD + Emojis.hface + " = (:3<3)",
								ChatColor.GOLD + Emojis.bear + " = (bear)",
								"" + Emojis.heart + ChatColor.GOLD + " = <3",
								ChatColor.GOLD + Emojis.nosey + " = (nosey)",
								ChatColor.GREEN + "" + ChatColor.BOLD
										+ "#====***********" + ChatColor.AQUA
										+ ChatColor.BOLD
										+ " Simply Stuff Help "
										+ ChatColor.GREEN + ChatColor.BOLD
										+ "***********====#" };

						p.sendMessage(emojiHelp);

						return true;
					}

					if (args[0].equalsIgnoreCase("help")) {
						p.sendMessage(help);
						return true;
					}
					if(args[0].equalsIgnoreCase("reload")){
						// Reload is allowed with ss.reload or operator status; reloadConfig
						// rereads config.yml from disk, so later getConfig calls see the new
						// values.
						if(p.hasPermission("ss.reload") || p.isOp()){
							ss.reloadConfig();
							p.sendMessage(ChatColor.GOLD + "[Simply"
									+ ChatColor.AQUA + "Stuff] " + ChatColor.GREEN
									+ "Config reloaded.");
							return true;
						}else{
							p.sendMessage(ChatColor.GOLD + "[Simply"
									+ ChatColor.AQUA + "Stuff] " + ChatColor.GREEN
									+ "Sorry, you don't have permission to do that.");
							return false;
						}
					}
					if(args[0].equalsIgnoreCase("site")){
						p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA +
								"Stuff] " + ChatColor.GREEN + "Server website: " + ss.getConfig().getString("site"));
						return true;
					}
				}
				if (args.length == 2) {
					if (args[0].equalsIgnoreCase("random")) {
						// This branch requires both the ss.random permission and operator status.
						if (p.hasPermission("ss.random") && p.isOp()) {
							// isInt has already accepted args[1], so the parseInt inside the task
							// cannot throw when it runs a second later.
							if (isInt(args[1])) {
								Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" +
										ChatColor.AQUA + "Stuff]" + ChatColor.BOLD + ChatColor.GOLD +
										"Generating a random number......");
								// Announce the result one second (20 ticks) later
								Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(ss, new Runnable(){

									@Override
									public void run(){
										int n = Integer.parseInt(args[1]);
										// Math.random lies in [0,1), so the cast truncates to
										// 0..n-1 for a positive n: n = 10 and a draw of 0.57 give
										// 5. A bound of 0 always gives 0, and n = -10 gives values
										// from -9 to 0.
										int rand = (int)(Math.random() * n);
										Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" +
												ChatColor.AQUA + "Stuff] " + ChatColor.RESET + "The random number is: " + ChatColor.GREEN + rand);
									}
								}, 20);
								return true;
							} else {
								p.sendMessage(ChatColor.GOLD + "[Simply"
										+ ChatColor.AQUA + "Stuff] "
										+ ChatColor.GREEN + "Sorry but "
										+ args[1] + " is not a number.");
								return false;
							}
						} else {
							p.sendMessage(ChatColor.GOLD + "[Simply"
									+ ChatColor.AQUA + "Stuff]"
									+ ChatColor.GREEN
									+ "You either don't have permission"
									+ " to use the command or you didn't provide"
									+ " sufficient arguments.");
							return false;
						}
					} else {
						// Any other two-argument subcommand gets the generic refusal and ends in
						// false.
						p.sendMessage(ChatColor.GOLD + "[Simply"
								+ ChatColor.AQUA + "Stuff] " + ChatColor.GREEN
								+ "You either don't have permission"
								+ " to use the command or you didn't provide "
								+ "sufficient arguments.");
					}
				}
			}
		}
		else {
			// Console and command-block senders land here and still return false.
			sender.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA
					+ "Stuff] " + ChatColor.RESET
					+ "You must be a player to use this command!");
		}
		return false;
	}

	/**
	 * Reports whether s parses as a base-10 int through Integer.parseInt; null, empty text,
	 * decimals such as 2.5 and values beyond the int range all give false.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;

	}

}
