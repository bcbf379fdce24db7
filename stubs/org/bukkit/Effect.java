// Stand-in for the Bukkit API: the effects of a 1.16.5 server that the plug-in names.
package org.bukkit;

public enum Effect {
    EXTINGUISH, SMOKE, MOBSPAWNER_FLAMES
}
