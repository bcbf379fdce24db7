// Stand-in for the Bukkit API: a creeper, charged or not.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {

    public boolean powered;

    public Creeper(Location location) {
        super(EntityType.CREEPER, location);
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
