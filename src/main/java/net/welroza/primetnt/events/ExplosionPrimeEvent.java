/*
 * Changes explosions of primed TNT that the launcher has mapped to a custom TNT type. It sets the
 * radius and fire from that type and runs the type's explosion handler. It then drops the mapping,
 * so each entity gets this treatment once.
 */
package net.welroza.primetnt.events;

import net.welroza.primetnt.CustomTNT;
import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.compatibility.EntityTypeEnum;

import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ExplosionPrimeEvent implements Listener {

    private PrimeTNT primeTNT;

    public ExplosionPrimeEvent(PrimeTNT primeTNT) {
        this.primeTNT = primeTNT;
    }

    @EventHandler
    public void onExplosionPrime(org.bukkit.event.entity.ExplosionPrimeEvent e) {
        // Only primed TNT entities are handled; every other exploding entity is left as it is.
        if (!e.getEntityType().equals(EntityTypeEnum.PRIMED_TNT.bukkitEntity())) {
            return;
        }

        if (getPrimeTNT().getTntLauncher().getEntityMapper().containsKey(e.getEntity())) {
            CustomTNT customTnt = getPrimeTNT().getTntLauncher().getEntityMapper().get(e.getEntity());

            if (customTnt == null) {
                return;
            }

            // The radius is set before the handler runs, so the handler receives the custom value
            // read back from the event.
            e.setRadius((float) customTnt.getExplosionRadius());
            e.setFire(customTnt.isExplosionFire());

            //run explosion handler
            if (!e.getEntity().isDead() && e.getEntity().isValid()) {
                // Math.max raises a zero or negative custom radius to 1 for the handler only; the
                // event keeps the value set above.
                customTnt.handleExplosion(e.getEntity().getLocation(), (TNTPrimed)e.getEntity(), Math.max(e.getRadius(), 1));
            }

            // Removing the entry keeps the mapper from holding entities that have already
            // exploded.
            getPrimeTNT().getTntLauncher().getEntityMapper().remove(e.getEntity());

            // Remove the entity when the TNT has no explosion radius
            if (customTnt.getExplosionRadius() <= 0) {
                // Runs after the mapping is removed, for TNT types configured with a radius of
                // zero or less.
                e.getEntity().remove();
            }
        }
    }

    public PrimeTNT getPrimeTNT() {
        return primeTNT;
    }

}
