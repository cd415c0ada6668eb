// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.inventory;

import org.bukkit.entity.Entity;
import standin.StandInServer;

public class EntityEquipment {
    private final Entity holder;

    public EntityEquipment(Entity holder) {
        this.holder = holder;
    }

    public void setHelmet(ItemStack helmet) {
        StandInServer.print("[helmet " + holder.getName() + "] " + helmet.getType());
    }
}
