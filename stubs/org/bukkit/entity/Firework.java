// Stand-in for the Bukkit API: a firework rocket.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * detonate bursts at once in this stub; Bukkit detonates on the next tick.
 */
public class Firework extends Entity {

    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location location) {
        super(EntityType.FIREWORK, location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
    }

    public void detonate() {
        Bukkit.getServer().print("firework bursts at " + getLocation() + ": " + meta.getEffects());
        remove();
    }
}
