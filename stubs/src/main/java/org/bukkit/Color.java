// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit;

public enum Color {
    AQUA, BLACK, GREEN, LIME, OLIVE, RED, WHITE
}
