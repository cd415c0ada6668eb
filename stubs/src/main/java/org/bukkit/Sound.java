// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit;

public enum Sound {
    CAT_MEOW, CHICKEN_EGG_POP, EXPLODE, LEVEL_UP, NOTE_PIANO, NOTE_PLING, VILLAGER_YES
}
