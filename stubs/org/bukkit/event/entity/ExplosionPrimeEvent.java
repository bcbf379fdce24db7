// Stand-in for the Bukkit API: an entity is about to explode with this radius and fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Unlike Bukkit's, this event cannot be cancelled; only radius and fire change.
 */
public class ExplosionPrimeEvent {

    private final Entity entity;
    private float radius;
    private boolean fire;

    public ExplosionPrimeEvent(Entity entity, float radius, boolean fire) {
        this.entity = entity;
        this.radius = radius;
        this.fire = fire;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public boolean getFire() {
        return fire;
    }

    public void setFire(boolean fire) {
        this.fire = fire;
    }
}
