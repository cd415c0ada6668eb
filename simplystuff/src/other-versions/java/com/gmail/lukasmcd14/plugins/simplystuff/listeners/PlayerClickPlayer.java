/*
 * Lets a player right-click another player to put a pumpkin on the target's head for 100 ticks,
 * after which the earlier helmet is restored and a creeper-shaped firework is spawned at the
 * target. clickedPlayers is shared between the event handler and the delayed task: a target stays
 * in it for the whole prank, so further clicks on them are cancelled, and the task removes them at
 * the end. The event and the sync task both run on the main server thread, so the list is only
 * touched from that thread.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class PlayerClickPlayer implements Listener{

	public SimplyStuff pl;
	/**
	 * Players currently wearing the pumpkin; contains checks keep any target to one active prank
	 * at a time.
	 */
	public final ArrayList<Player> clickedPlayers = new ArrayList<Player>();
	public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";
	
	public PlayerClickPlayer(SimplyStuff pl){
		this.pl = pl;
	}
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEntityEvent e) throws Exception{
		try{
			final Player pc = e.getPlayer();
			final Player p = (Player) e.getRightClicked();
			if(e.getRightClicked() instanceof Player){
				if(clickedPlayers.contains(p)){
					// For a target already mid-prank, the click is only cancelled, and the running
					// task is left to finish.
					e.setCancelled(true);
				}else{
					clickedPlayers.add(p);
					// The helmet worn is kept here, and the delayed task puts it back.
					final ItemStack helmet = p.getEquipment().getHelmet();
					p.getEquipment().setHelmet(new ItemStack(Material.PUMPKIN));
					p.sendMessage(ss + ChatColor.AQUA + pc.getName() + ChatColor.DARK_GRAY 
						+ " has placed a pumpkin on your head");
					// After 100 ticks the task removes the pumpkin, launches a creeper firework at
					// the player, and only then clears the player from clickedPlayers.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable(){
						@Override
						public void run(){
							// Puts back the helmet captured at click time, which may be empty if
							// the target was bareheaded.
							p.getEquipment().setHelmet(helmet);
							Firework f = p.getPlayer().getWorld().spawn(p.getLocation(), Firework.class);
							FireworkMeta fm = f.getFireworkMeta();
							
							fm.addEffect(FireworkEffect
								.builder()
								.trail(true)
								.withColor(Color.LIME)
								.with(FireworkEffect.Type.CREEPER)
								.flicker(true)
								.withFade(Color.AQUA, Color.BLACK, Color.RED, Color.WHITE)
								.build());
		
							fm.setPower(1);
							f.setFireworkMeta(fm);
							clickedPlayers.remove(p);
						}
					}, 100);
				}
			}
			
		}catch(Exception e1){}
	}
}
