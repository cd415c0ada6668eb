// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;
import standin.StandInServer;

public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location location) {
        super("Firework", location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
        StandInServer.print("[firework at " + getLocation() + "] " + meta);
    }
}
