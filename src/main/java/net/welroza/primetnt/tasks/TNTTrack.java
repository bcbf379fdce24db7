/*
 * Runnable that, on each run, walks the launcher's entity map and forwards every live primed TNT
 * in it to its mapped effect's onMove, so each tracked projectile draws its trail.
 */
package net.welroza.primetnt.tasks;

import net.welroza.primetnt.PrimeTNT;

import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;

/**
 * Handle tracking the location of tnt entities in motion.
 */
public class TNTTrack implements Runnable {

	public transient PrimeTNT primeTNT;

	public int taskId = -1;

	public TNTTrack( PrimeTNT primeTNT ) {
		this.primeTNT = primeTNT;
	}

	public void run() {
		for ( Entity e : getPrimeTNT().getTntLauncher().getEntityMapper().keySet() ) {
			if ( null != e && e.isValid() && e instanceof TNTPrimed) {
				// The location is cloned because onMove implementations shift it in place with
				// add, and that must not move the entity's own position.
				getPrimeTNT().getTntLauncher().getEntityMapper().get(e).getEffect().onMove(e.getLocation().clone(), (TNTPrimed) e);
			}
		}
	}

	/**
	 * @return the primeTNT
	 */
	public PrimeTNT getPrimeTNT() {
		return primeTNT;
	}

}
