// Stand-in for the Bukkit API: primed TNT, which explodes when its 80-tick fuse ends.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class TNTPrimed extends Entity {

    private int fuseTicks = 80;

    public TNTPrimed(Location location) {
        super(EntityType.PRIMED_TNT, location);
    }

    public int getFuseTicks() {
        return fuseTicks;
    }

    /** At the end of the fuse the plug-ins may change the explosion; TNT they removed does not explode. */
    @Override
    public void tick() {
        super.tick();
        if (--fuseTicks > 0) {
            return;
        }
        ExplosionPrimeEvent event = new ExplosionPrimeEvent(this, 4, false);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (isValid()) {
            // Only prints; no blocks break, unlike a real explosion.
            Bukkit.getServer().print("explosion at " + getLocation() + " radius " + event.getRadius() + " fire " + event.getFire());
        }
        remove();
    }
}
