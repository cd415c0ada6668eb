/*
 * Turns signs whose first line is [ss] into plugin signs as they are written, and reacts when they
 * are right-clicked. onSignChange rewrites the text based on the second line (sound, info, plugin
 * or site), with every type except sound gated by a permission, and onPlayerInteract later
 * recognises those signs only by the colored text written there, so both methods must keep the
 * same strings. A click shows the configured site, shows the about text or plays a random sound.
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

public class SignListeners implements Listener {

	private SimplyStuff pl;

	public SignListeners(SimplyStuff pl) {
		this.pl = pl;
	}

	public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// The check ignores case, so [SS] works as well; signs with any other first line keep the
		// text as typed.
		if (e.getLine(0).equalsIgnoreCase("[ss]")) {

			// The sound sign needs no permission, and its last line keeps whatever the player
			// typed.
			if (e.getLine(1).equalsIgnoreCase("sound")) {
				e.setLine(0, ss);
				e.setLine(1, "Right click");
				e.setLine(2, "for some fun.");
			}
			if (e.getPlayer().hasPermission("ss.sign.info")) {
				if (e.getLine(1).equalsIgnoreCase("info")) {
					e.setLine(0, ss);
					e.setLine(1, ChatColor.GREEN + "Right click");
					e.setLine(2, ChatColor.GREEN + "me for info");
					e.setLine(3, ss);
				}
			}
			if (e.getPlayer().hasPermission("ss.sign.plugin")) {
				if (e.getLine(1).equalsIgnoreCase("plugin")) {
					e.setLine(0, ss);
					e.setLine(1, ChatColor.GREEN + "The Simplest");
					e.setLine(2, ChatColor.GREEN + "Bukkit Plugin");
					e.setLine(3, ChatColor.GREEN + "Available!");
				}
			}
			
			// Unlike the info and plugin signs, the site sign is also allowed for operators who
			// lack the permission node.
			if(e.getPlayer().hasPermission("ss.sign.site") || e.getPlayer().isOp()){
				if(e.getLine(1).equalsIgnoreCase("site")){
					e.setLine(0, ss);
					e.setLine(1, ChatColor.GREEN + "Right click");
					e.setLine(2, ChatColor.GREEN + "me to get the");
					e.setLine(3, ChatColor.GREEN + "website.");
				}
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// Only right-clicks on a block go further, which also guarantees getClickedBlock below
		// returns a block.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		// getState takes a snapshot of the block, and only signs are examined.
		if (e.getClickedBlock().getState() instanceof Sign) {

			Sign s = (Sign) e.getClickedBlock().getState();
			Player p = e.getPlayer();

			// A site sign is recognised by the header together with the green website. text on its
			// last line.
			if (s.getLine(0).contains(ss) && s.getLine(3).contains(ChatColor.GREEN + "website.")){
				p.sendMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff] "
						+ ChatColor.GREEN + pl.getConfig().getString("site"));
			}
			if (s.getLine(0).contains(ss) && s.getLine(1).contains(ChatColor.GREEN + "Right click")
						&& s.getLine(2).contains(ChatColor.GREEN + "me for info")) {

					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD
							+ "#====**********" + ChatColor.AQUA + ChatColor.BOLD
							+ " About Simply Stuff " + ChatColor.GREEN
							+ ChatColor.BOLD + "**********====#");

					p.sendMessage(ChatColor.GOLD
							+ "Author: Sam Example / examplesam");
					p.sendMessage(ChatColor.GOLD + "Twitter: @examplesam");
					p.sendMessage(ChatColor.GOLD + "Version: "
							+ SimplyStuff.version);
					p.sendMessage(ChatColor.GOLD
							+ "BukkitDev: www.dev.bukkit.org/bukkit-plugins/simply-stuff/");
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
					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD
							+ "#====**********" + ChatColor.AQUA + ChatColor.BOLD
							+ " About Simply Stuff " + ChatColor.GREEN
							+ ChatColor.BOLD + "**********====#");
			}
			if(s.getLine(0).contains(ss) && s.getLine(2).contains("for some fun.")){
				Random r = new Random();
				p.playSound(p.getLocation(), Sound.values()[r.nextInt(Sound.values().length)], 10, 10);
			}
		}
	}
}
