/*
 * Rewrites each chat message before it is delivered, swapping textual shortcuts for the matching
 * Emojis strings and storing the result back on the event.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.utils.Emojis;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		String msg = e.getMessage();
		
		// Order matters: (:3<3) contains <3, so it must be replaced before the bare heart
		// shortcut, or its tail would become a heart first.
		msg = msg.replace("(:3<3)", Emojis.hface);
		msg = msg.replace("(fu)", Emojis.fu);
		msg = msg.replace("(bear)", Emojis.bear);
		msg = msg.replace("<3", Emojis.heart);
		msg = msg.replace("(tf)", Emojis.tf);
		msg = msg.replace("(yuno)", Emojis.yuno);
		msg = msg.replace("(o-o-)", Emojis.glasses);
		msg = msg.replace("(nosey)", Emojis.nosey);
		
		e.setMessage(msg);
	}
}
