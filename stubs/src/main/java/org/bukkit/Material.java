// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit;

public enum Material {
    AIR, PUMPKIN, DIAMOND_HELMET
}
