// Stand-in for the usage-statistics client that the plugin starts: it sends nothing.
package com.gmail.lukasmcd14.plugins.simplystuff.utils;

import org.bukkit.plugin.Plugin;

public class Metrics {
    private final Plugin plugin;

    public Metrics(Plugin plugin) {
        this.plugin = plugin;
    }

    public boolean start() {
        plugin.getLogger().info("Metrics stand-in: no usage statistics are sent");
        return true;
    }
}
