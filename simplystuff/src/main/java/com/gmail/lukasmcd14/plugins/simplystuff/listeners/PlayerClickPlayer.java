/*
 * Right-click listener that, when pumpkinize_players is enabled, swaps the clicked player's helmet
 * for a pumpkin, then after 100 ticks restores the old helmet, launches a firework at them and
 * unblocks them. The clickedPlayers list is shared between the handler and the scheduled task: the
 * handler adds a player and the task removes them, so a second click during that window is
 * refused. Both the event and the scheduled task run on the main server thread.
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

/**
 * Right-clicking a player puts a pumpkin on their head for 100 ticks, then puts back the helmet they
 * wore and launches a firework at them.
 */
public class PlayerClickPlayer implements Listener{

	/**
	 * Plugin instance used for config lookups and as the owner of the scheduled task.
	 */
	public SimplyStuff pl;
	/**
	 * Players currently wearing the pumpkin; an entry stays until its delayed task runs, and
	 * contains matches by Player equality.
	 */
	public final ArrayList<Player> clickedPlayers = new ArrayList<Player>();
	
	public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";
	
	public PlayerClickPlayer(SimplyStuff instance){
		pl = instance;
	}
	
	@EventHandler
    public void onPlayerClick(PlayerInteractEntityEvent e) throws Exception {
            try {
                    final Player pc = e.getPlayer();
                    // The cast runs before the instanceof test, so clicking a non-player entity
                    // throws here and the catch below ends the handler without effect.
                    final Player p = (Player) e.getRightClicked();
                    if (e.getRightClicked() instanceof Player && pl.getConfig().getBoolean("pumpkinize_players")) {
                            if (clickedPlayers.contains(p)) {
                                    // Cancelling stops the default interaction with a target that
                                    // is still pumpkinized.
                                    e.setCancelled(true);
                                    pc.sendMessage(ChatColor.AQUA + p.getName()
                                                    + ChatColor.DARK_GRAY + " Has Already Been Clicked!");
                            } else {
                                    clickedPlayers.add(p);
                                    // The helmet already in the slot is kept here, and the task puts it back.
                                    final ItemStack helmet = p.getEquipment().getHelmet();
                                    // Overwrites the helmet slot with a new single pumpkin stack.
                                    p.getEquipment().setHelmet(new ItemStack(Material.PUMPKIN));
                                    p.sendMessage(ChatColor.AQUA + pc.getName()
                                    		+ ChatColor.DARK_GRAY + " Has Placed A Pumpkin On Your Head");
                                    // The final locals p and helmet are captured so the task can
                                    // restore the right player's slot 100 ticks later.
                                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                                    public void run() {
                                                            p.getEquipment().setHelmet(helmet);
                                                            Firework f = p.getPlayer().getWorld()
                                                                            .spawn(p.getLocation(),
                                                                                            Firework.class);
                                                            FireworkMeta fm = f.getFireworkMeta();
                                                            fm.addEffect(FireworkEffect
                                                                            .builder()
                                                                            .trail(true)
                                                                            .withColor(Color.LIME)
                                                                            .with(FireworkEffect.Type.CREEPER)
                                                                            .flicker(true)
                                                                            .withFade(Color.AQUA,
                                                                                            Color.BLACK,
                                                                                            Color.RED,
                                                                                            Color.WHITE).build());
                                                            // Power 1 sets the firework's flight time before it
                                                            // bursts.
                                                            fm.setPower(1);
                                                            f.setFireworkMeta(fm);
                                                            // Removed last, so the player stays blocked until
                                                            // the helmet is put back and the firework is
                                                            // launched.
                                                            clickedPlayers.remove(p);
                                                    }

                                            }, 100L);
                            }
                    }
            } catch (Exception e2) {
                            // Any exception in the handler, including the failed cast, is
                            // swallowed, so the event continues as if unhandled.
                            return;
            }

    }
}
