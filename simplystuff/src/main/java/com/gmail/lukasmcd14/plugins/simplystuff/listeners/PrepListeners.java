/*
 * Holds the plugin instance and a colored SimplyStuff label but declares no event handlers, so as
 * a listener it reacts to nothing.
 */
package com.gmail.lukasmcd14.plugins.simplystuff.listeners;

import com.gmail.lukasmcd14.plugins.simplystuff.SimplyStuff;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

@SuppressWarnings("unused")
public class PrepListeners implements Listener {
    public SimplyStuff pl;
    public String ss = ChatColor.GOLD + "Simply" + ChatColor.AQUA + "Stuff";
    
    public PrepListeners(SimplyStuff instance) {
        pl = instance;
    }

}
