/*
 * On each join, optionally spawns a star firework at the player after a delay and optionally
 * broadcasts a message when one specific account joins. Each feature is toggled by a boolean
 * config key that is read at join time, so a config reload affects every later join.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class JoinListener implements Listener{
	
	public SimplyStuff pl;

	public JoinListener(SimplyStuff pl){
		this.pl = pl;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		
		// The 100-tick delay is five seconds at 20 ticks per second, and the location is read when
		// the task runs, so the firework appears wherever the player stands by then.
		if(pl.getConfig().getBoolean("firework-on-join"))
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
			
				@Override
				public void run() {
					Firework f = p.getPlayer().getWorld().spawn(
							p.getLocation(), Firework.class);
					FireworkMeta fm = f.getFireworkMeta();
		
					fm.addEffect(FireworkEffect
							.builder()
							.trail(true)
							.withColor(Color.AQUA, Color.OLIVE)
							.with(FireworkEffect.Type.STAR)
							.flicker(true)
							.withFade(Color.AQUA, Color.GREEN, Color.OLIVE)
							.build());
				
					// Power 1 sets how long the rocket flies before bursting; the edited meta only
					// takes effect once it is written back with setFireworkMeta.
					fm.setPower(1);
					f.setFireworkMeta(fm);
				}
			}, 100
			);
		// Matching on the UUID ties the broadcast to one account, whatever name it currently uses.
		if(p.getUniqueId().toString().equals("fbd710ac-28cf-47f0-8b40-f59d5efe7670"))
			if(pl.getConfig().getBoolean("creator-message"))
				Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + 
					"Stuff] " + ChatColor.AQUA + "examplesam" + ChatColor.DARK_GRAY + " the creator of the SimplyStuff plugin has joined!");
	}

}
