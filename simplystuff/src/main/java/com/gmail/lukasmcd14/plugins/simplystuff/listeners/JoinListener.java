/*
 * Reacts to a player joining: when the Firework-on-join config flag is true, it schedules a
 * firework at the player, and when creator-message is true and the name matches one hard-coded
 * name, it broadcasts an announcement to everyone.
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
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class JoinListener implements Listener {
    public SimplyStuff pl;
    
    public JoinListener(SimplyStuff instance) {
        pl = instance;
    }
	
    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(PlayerJoinEvent e){
    	final Player p = e.getPlayer();
    	// The flag is read on each join, so the value in the currently loaded config decides.
    	if(pl.getConfig().getBoolean("Firework-on-join")){
	    	// The task runs 100 ticks later on the main server thread, so the firework spawns
	    	// where the player stands then, not where they joined.
	    	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
				public void run()
	    		{
	    			Firework f = p.getPlayer().getWorld().spawn(p.getLocation(), Firework.class);
	    			FireworkMeta fm = f.getFireworkMeta();
	    			fm.addEffect(FireworkEffect.builder().trail(true).withColor(Color.AQUA, Color.OLIVE).with(FireworkEffect.Type.STAR).flicker(true).withFade(Color.AQUA, Color.GREEN, Color.OLIVE).build());
	    			// Power 1 sets how long the firework flies before it bursts.
	    			fm.setPower(1);
	    			f.setFireworkMeta(fm);
	    		}
	    	}, 100L);
    	}
    	if(p.getName().equals("alexdev7") && pl.getConfig().getBoolean("creator-message")){
    		Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff] " + ChatColor.AQUA + "Alexdev7" + ChatColor.DARK_GRAY + " The Creator of the SimplyStuff Plugin Has Joined!");
    	}
    }
}
