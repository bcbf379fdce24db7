// Stand-in for the bStats metrics client: PrimeTNT.onEnable creates it, and it sends nothing.
package net.welroza.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    /**
     * Unlike bStats, this sends no data.
     */
    public Metrics(JavaPlugin plugin) {
    }
}
