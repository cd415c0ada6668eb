// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    /** Fireworks are the only entities that the plugin spawns. */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return type.cast(new Firework(location));
    }

    @Override
    public String toString() {
        return name;
    }
}
