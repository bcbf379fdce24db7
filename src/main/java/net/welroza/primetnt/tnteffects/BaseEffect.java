package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

/**
 * Per-effect hooks for a launched TNT. Subclasses get the plugin instance for scheduling and
 * receive a Location they may mutate.
 */
public abstract class BaseEffect {

	protected PrimeTNT primeTNT;

	/**
	 * The plugin instance stored here is what subclasses pass to the scheduler, so it must not be
	 * null when onExplode schedules work.
	 */
	public BaseEffect( PrimeTNT primeTNT ) {
		this.primeTNT = primeTNT;
	}

	/**
	 * Called once when the tnt is launched.
	 * 
	 * @param location
	 * @param entity
	 */
	public abstract void onLaunch( Location location, TNTPrimed entity );

	/**
	 * Called on each time interval to represent the travelling tnt.
	 * 
	 * @param location
	 * @param entity
	 */
	public abstract void onMove( Location location, TNTPrimed entity );

	/**
	 * Called once when the tnt explodes.
	 * 
	 * @param location
	 * @param entity
	 * @param radius
	 */
	public abstract void onExplode( Location location, TNTPrimed entity, float radius );

	public PrimeTNT getPrimeTNT() {
		return primeTNT;
	}

	public void setPrimeTNT( PrimeTNT primeTNT ) {
		this.primeTNT = primeTNT;
	}

}
