// Stand-in for the Bukkit API: an entity that moves by its velocity each tick.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {

    private final EntityType type;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int ticksLived;
    private boolean dead;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Vector getVelocity() {
        // Gives the stored vector itself; Bukkit gives a copy.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public int getTicksLived() {
        return ticksLived;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isValid() {
        return !dead;
    }

    public void remove() {
        dead = true;
    }

    /** Called by the server once a tick. */
    public void tick() {
        location.add(velocity);
        ticksLived++;
    }
}
