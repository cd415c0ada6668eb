/*
 * Handles the /ss command for players, picking a subcommand from the argument count and the first
 * argument and answering with chat messages. A bare /ss or /ss help prints a help screen; info,
 * emojis and logo print fixed text; site reads the config; reload re-reads the config behind a
 * permission; random broadcasts a number on a delayed background task. The plugin instance passed
 * in is used for the scheduler and the config. Any sender that is not a player only gets a
 * refusal.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.commands;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;
import com.gmail.lukasmcd14.plugins.simplystuff.utils.Emojis;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ss implements CommandExecutor{
	//Default Variable Declarations
	
	public String prefix = ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GREEN;
	/**
	 * Plugin instance from the constructor, used as the owner of the scheduled task and as the
	 * source of getConfig and reloadConfig.
	 */
	public SimplyStuff ss;
	
	public Ss(SimplyStuff ss){
		this.ss = ss;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cml, String[] args) {
		// Every subcommand sends to a Player, so the sender is cast once here and all other
		// senders go to the else branch.
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			// Returning false after the help screen makes Bukkit also send the command's usage
			// text, unlike /ss help, which returns true.
			if(cml.equalsIgnoreCase("ss") && args.length == 0){
				String line0 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====***********" + ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Help " + ChatColor.GREEN + ChatColor.BOLD + "***********====#";
				//Messages to display when requesting help
				p.sendMessage(line0);
				p.sendMessage(ChatColor.DARK_AQUA + "Below Are The Commands And There Uses For " + ChatColor.AQUA + "Simply" + ChatColor.GOLD + "Stuff.");
				p.sendMessage(ChatColor.GOLD + "/ss emojis - Display A List Of Emojis.");
				p.sendMessage(ChatColor.GOLD + "/ss logo - Display the SimplyStuff Logo.");
				p.sendMessage(ChatColor.GOLD + "/ss random (number) - Broadcast A Random Number.");
				p.sendMessage(ChatColor.GOLD + "/ss help - Display This Screen.");
				p.sendMessage(ChatColor.GOLD + "/ss site - Get The Link To The Site");
				p.sendMessage(ChatColor.GOLD + "/ss reload - Reload The Config Of The Plugin.");
				p.sendMessage(ChatColor.GOLD + "/ss info - Tells The Player About The Plugin.");
				p.sendMessage(line0);
				//End Help
				return false;
			}
			else if(cml.equalsIgnoreCase("ss")){
				// Because && binds tighter than ||, this reports the error either for "random"
				// given alone or for a player without ss.random who passed a numeric second
				// argument. Catching a lone "random" here also ensures args[1] exists before the
				// next branch reads it.
				if((args.length == 1 && args[0].equalsIgnoreCase("random")) || !p.hasPermission("ss.random") && args.length > 1 && isInt(args[1])){
					p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GREEN + "You Either Don't Have Permission To Do This or You Need To Enter A Second Argument or You Entered A String Instead of a Number!");
				}
				
				else if(((args.length == 2 && p.hasPermission("ss.random")) || p.isOp()) && args[0].equalsIgnoreCase("random") && isInt(args[1]) && Integer.parseInt(args[1]) > 0 && (sender instanceof Player)){
					Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.BOLD + ChatColor.GOLD + "Generating A Random Number......");
					// The result is broadcast 20 ticks after the "Generating" notice, which is
					// about one second at the normal 20 ticks per second. The delay runs on a
					// scheduler thread, not the main thread.
					Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(ss, new Runnable() {
				        @Override
				        public void run() {
							Random rnd = new Random();
							// args[1] was already checked by isInt in the branch condition, so
							// this parse cannot throw.
							int n = Integer.parseInt(args[1]);
							Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.RESET + "The Random Number Is: " + ChatColor.GREEN + rnd.nextInt(n));
				        }
				    }, 20L);
					
					return true;
				}
				
				// Subcommands that take one argument. An unknown word, or any other argument count
				// that reaches here, falls through to the final return false.
				if(args.length == 1){
					
					// "info" and "information" are both accepted and print the same text.
					if(args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("information")){
						String line0 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====**********" + ChatColor.AQUA + ChatColor.BOLD + " About Simply Stuff " + ChatColor.GREEN + ChatColor.BOLD + "**********====#";
						p.sendMessage(line0);
						p.sendMessage(ChatColor.GOLD + "Author: Alex Sample / asample");
						p.sendMessage(ChatColor.GOLD + "Version: 1.4");
						p.sendMessage(ChatColor.GOLD + "BukkitDev: www.dev.bukkit.org/bukkit-plugins/simply-stuff/");
						p.sendMessage(ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff" + ChatColor.GREEN + " Started out to be one of my most exciting plugins since you know it was the first one I had ever published. It gave me an amazing push towards helpings others if they were having trouble or just wanted me to help and I thank all of who downloaded this plugin. I look forward to receiving feedback from people.");
						p.sendMessage(line0);
						return true;
					}
					else if(args[0].equalsIgnoreCase("emojis")){
						String line1 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====**********" + ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Emojis " + ChatColor.GREEN + ChatColor.BOLD + "**********====#";
						String line2 = ChatColor.DARK_AQUA + "Here is the list of emojis and there shorts:";
						// line11 is the column header and is sent third, between line2 and line3,
						// so the variable numbering does not follow the display order.
						String line11 = ChatColor.DARK_AQUA +"|  Emoji  =  Shortcut  |";  
						String line3 = ChatColor.GOLD + Emojis.glasses + " = (o-o-)";
						String line4 = ChatColor.GOLD + Emojis.tf + " = (tf)";
						String line5 = ChatColor.GOLD + Emojis.fu + " = (fu)";
						String line6 = ChatColor.GOLD + Emojis.yuno + " = (yuno)";
						String line7 = ChatColor.GOLD + Emojis.hface + " = (:3<3)";
						String line8 = ChatColor.GOLD + Emojis.bear + " = (bear)";
						String line9 = " " + Emojis.heart + ChatColor.GOLD + " = <3";
						String line10 = "" + Emojis.nosey + " = (nosey)";
						// The closing banner reuses the help screen's title bar, not the emoji
						// header from line1.
						String line0 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====***********" + ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Help " + ChatColor.GREEN + ChatColor.BOLD + "***********====#";
						p.sendMessage(line1);
						p.sendMessage(line2);
						p.sendMessage(line11);
						p.sendMessage(line3);
						p.sendMessage(line4);
						p.sendMessage(line5);
						p.sendMessage(line6);
						p.sendMessage(line7);
						p.sendMessage(line8);
						p.sendMessage(line9);
						p.sendMessage(line10);
						p.sendMessage(line0);
						return true;
					}
					else if(args[0].equalsIgnoreCase("help")){
						String line0 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====***********" + ChatColor.AQUA + ChatColor.BOLD + " Simply Stuff Help " + ChatColor.GREEN + ChatColor.BOLD + "***********====#";
						//Messages to display when requesting help
						p.sendMessage(line0);
						p.sendMessage(ChatColor.DARK_AQUA + "Below Are The Commands And There Uses For " + ChatColor.AQUA + "Simply" + ChatColor.GOLD + "Stuff.");
						p.sendMessage(ChatColor.GOLD + "/ss emojis - Display A List Of Emojis.");
						p.sendMessage(ChatColor.GOLD + "/ss logo - Display the SimplyStuff Logo.");
						p.sendMessage(ChatColor.GOLD + "/ss random (number) - Broadcast A Random Number.");
						p.sendMessage(ChatColor.GOLD + "/ss help - Display This Screen.");
						p.sendMessage(ChatColor.GOLD + "/ss site - Get The Link To The Site");
						p.sendMessage(ChatColor.GOLD + "/ss reload - Reload The Config Of The Plugin.");
						p.sendMessage(ChatColor.GOLD + "/ss info - Tells The Player About The Plugin.");
						p.sendMessage(line0);
						//end of help
						return true;
					}
					else if(args[0].equalsIgnoreCase("logo")){
						p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "#====************* " + ChatColor.AQUA + ChatColor.BOLD + "Simply Stuff" + ChatColor.GREEN + ChatColor.BOLD + " *************====#");
						p.sendMessage("                    " + ChatColor.AQUA + "   __  " + ChatColor.GOLD + "   __                     ");
						p.sendMessage("                     " + ChatColor.AQUA + " (  )  " + ChatColor.GOLD + " (  )                    ");
						p.sendMessage("                     " + ChatColor.AQUA + " (__  " + ChatColor.GOLD + " (__                     ");
						p.sendMessage("                     " + ChatColor.AQUA + "     ) " + ChatColor.GOLD + "     )                    ");
						p.sendMessage("                     " + ChatColor.AQUA + " (__) " + ChatColor.GOLD + " (__)                    ");
						p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "#====************* " + ChatColor.AQUA + ChatColor.BOLD + "Simply Stuff" + ChatColor.GREEN + ChatColor.BOLD + " *************====#");
						return true;
					}
					else if(args[0].equalsIgnoreCase("reload")){
						// Either the ss.reload permission or operator status is enough.
						// reloadConfig replaces the plugin's in-memory config with the copy on
						// disk.
						if(p.hasPermission("ss.reload") || p.isOp()){
							ss.reloadConfig();
							p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GREEN + "Config Reloaded.");
							return true;
						}
						else if(args[0].equalsIgnoreCase("reload") && !p.hasPermission("ss.reload") || !p.isOp()){
							p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GREEN + "You Do Not Have Permission To Do This Command!");
							return false;
						}
					}
					else if(args[0].equalsIgnoreCase("site")){
						// The link comes from the "site" config key on each call, so after /ss
						// reload the new value is shown without a restart.
						p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GRAY + "Here You go " + ChatColor.AQUA + p.getName() + ChatColor.GRAY + ". This Is The Server Website: " + ChatColor.RESET + ss.getConfig().getString("site"));
						return true;
					}
					
				}
			}
		}
		else{
			// Console and other non-player senders land here whatever arguments they pass.
			sender.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.RESET + "You must be a player to use this command!");
			return false;
			
		}
		// Reached for unmatched subcommands, for /ss random with a bound of zero or less, and for
		// other argument combinations no branch accepts. Returning false makes Bukkit send the
		// usage text.
		return false;
	}
	/**
	 * Reports whether Integer.parseInt accepts the string. Negative values such as "-5" return
	 * true. Values outside int range, such as "3000000000", return false. Null also returns false,
	 * because parseInt throws NumberFormatException for it.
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
