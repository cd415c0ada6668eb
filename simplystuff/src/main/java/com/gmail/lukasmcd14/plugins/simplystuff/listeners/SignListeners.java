/*
 * Turns signs whose first line is [ss] into preset plugin signs when written, and reacts when
 * players right-click them. onSignChange writes colored text, and onPlayerInteract recognizes
 * signs by matching that same colored text, so the strings in both methods must stay in step. A
 * website sign sends the configured site, an info sign prints plugin details, and a sound sign
 * plays a random sound.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListeners implements Listener{
	private SimplyStuff pl;
	public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";
	public String prefix = ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.GREEN;
	public SignListeners(SimplyStuff instance){
		pl = instance;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// Matching ignores case; any other first line leaves the sign as typed.
		if(e.getLine(0).equalsIgnoreCase("[ss]")){
			// Anyone may create a sound or plugin sign; only info and site need permission.
			if(e.getLine(1).equalsIgnoreCase("sound")){
				e.setLine(0, ss);
				e.setLine(1, "sound");
			}
			if(e.getPlayer().hasPermission("ss.sign.info") && e.getLine(1).equalsIgnoreCase("info")){
				e.setLine(0, ss);
				e.setLine(1, ChatColor.GREEN + "Right Click");
				e.setLine(2, ChatColor.GREEN + "Me For Info");
				e.setLine(3, ss);
			}
			if(e.getLine(1).equalsIgnoreCase("plugin")){
				e.setLine(0, ss);
				e.setLine(1, ChatColor.GREEN + "The Simplest");
				e.setLine(2, ChatColor.GREEN + "Bukkit Plugin");
				e.setLine(3, ChatColor.GREEN + "Avaliable!!!");
			}
			// Operators pass even without ss.sign.site, unlike the info check.
			if((e.getPlayer().hasPermission("ss.sign.site") || e.getPlayer().isOp())
					&& e.getLine(1).equalsIgnoreCase("site")){
				e.setLine(0, ss);
				e.setLine(1, ChatColor.GREEN + "Right Click");
				e.setLine(2, ChatColor.GREEN + "Me To Get The");
				e.setLine(3, ChatColor.GREEN + "Website.");
			}
		}
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){

		// Only right clicks on blocks go further, which ensures getClickedBlock is non-null below.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (!((e.getClickedBlock().getState() instanceof Sign))) {
			return;
		}
		Sign s = (Sign) e.getClickedBlock().getState();
		Player p = e.getPlayer();
		// Only signs carrying the colored label written by onSignChange react.
		if(s.getLine(0).contains(ss)){
			if(s.getLine(3).contains(ChatColor.GREEN + "Website.")){
				p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff] " + ChatColor.GREEN + pl.getConfig().getString("site"));
			}
			if(s.getLine(1).contains(ChatColor.GREEN + "Right Click") && s.getLine(2).contains(ChatColor.GREEN + "Me For Info")){
				String line0 = ChatColor.GREEN + "" + ChatColor.BOLD + "#====**********" + ChatColor.AQUA + ChatColor.BOLD + " About Simply Stuff " + ChatColor.GREEN + ChatColor.BOLD + "**********====#";
				p.sendMessage(line0);
				p.sendMessage(ChatColor.GOLD + "Author: Alex Doe / alexdev7");
				p.sendMessage(ChatColor.GOLD + "Version: " + SimplyStuff.version);
				p.sendMessage(ChatColor.GOLD + "BukkitDev: www.dev.bukkit.org/bukkit-plugins/simply-stuff/");
				p.sendMessage(ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff" + ChatColor.GREEN + " Started out to be one of my most exciting plugins"
						+ " since you know it was the first one I had ever published. It gave me an amazing push"
						+ " towards helpings others if they were having trouble or just wanted me to help and I thank all"
						+ " of who downloaded this plugin. I look forward to receiving feedback from people.");
				p.sendMessage(line0);
			}
			if(s.getLine(1).contains("sound")){
				Random r = new Random();
				// Picks a uniformly random entry of Sound.values(); 10 and 10 are the volume and
				// pitch.
				p.playSound(p.getLocation(), Sound.values()[r.nextInt(Sound.values().length)], 10, 10);
			}
		}
	}
}
