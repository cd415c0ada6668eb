// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import standin.StandInServer;

public class EntityEquipment {
    private final Entity holder;
    private ItemStack helmet = new ItemStack(Material.AIR);

    public EntityEquipment(Entity holder) {
        this.holder = holder;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
        StandInServer.print("[helmet " + holder.getName() + "] " + helmet.getType());
    }
}
