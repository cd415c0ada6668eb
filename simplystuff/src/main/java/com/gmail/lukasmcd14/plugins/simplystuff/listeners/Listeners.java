/*
 * Rewrites chat messages by swapping text tokens for strings from Emojis, and broadcasts an
 * announcement when a player with one hard-coded name joins.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;
import com.gmail.lukasmcd14.plugins.simplystuff.utils.Emojis;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listeners implements Listener {
    public SimplyStuff pl;
    public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";
    
    public Listeners(SimplyStuff instance) {
        pl = instance;
    }
	
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
    	// This chat event can fire off the main thread, so the handler only edits the message
    	// text.
    	String msg = e.getMessage();
    	// The longer token containing <3 goes first; if the <3 step ran earlier, it would break
    	// that token before it could match.
    	msg = msg.replace("(:3<3)", Emojis.hface);
    	msg = msg.replace("(fu)", Emojis.fu);
    	msg = msg.replace("(bear)", Emojis.bear);
    	msg = msg.replace("<3", Emojis.heart);
    	msg = msg.replace("(tf)", Emojis.tf);
    	msg = msg.replace("(yuno)", Emojis.yuno);
    	msg = msg.replace("(o-o-)", Emojis.glasses);
    	msg = msg.replace("(nosey)", Emojis.nosey);
    	// The replaced text only reaches other players once it is written back here.
    	e.setMessage(msg);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(PlayerJoinEvent e){
    	Player p = e.getPlayer();
    	if(p.getName().equals("alexdev7")){
    		Bukkit.broadcastMessage(ChatColor.GOLD + "[Simply" + ChatColor.AQUA + "Stuff]" + ChatColor.AQUA + "Alexdev7" + ChatColor.DARK_GRAY + " The Creator of the SimplyStuff Plugin Has Joined!");
    	}
    }
}
