// Stand-in for the Bukkit API: the entity types of a 1.16.5 server that the plug-in names.
package org.bukkit.entity;

public enum EntityType {
    PRIMED_TNT, FIREWORK, CREEPER, PLAYER
}
