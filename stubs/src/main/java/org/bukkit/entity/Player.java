// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import standin.StandInServer;

public class Player extends Entity implements CommandSender {
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final EntityEquipment equipment = new EntityEquipment(this);

    public Player(String name, Location location, boolean op) {
        super(name, location);
        this.op = op;
    }

    public Player getPlayer() {
        return this;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Bukkit's Player has no such method and grants permissions through attachments; a grant here
     * can't be taken back.
     */
    public void addPermission(String node) {
        permissions.add(node);
    }

    /** Granted, or an operator: Bukkit's default for permissions that plugin.yml doesn't declare. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.print("[to " + getName() + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandInServer.print("[sound to " + getName() + "] " + sound + " volume " + volume + " pitch " + pitch);
    }
}
