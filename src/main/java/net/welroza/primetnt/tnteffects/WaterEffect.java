/*
 * Water-themed TNT effect: a swim sound and extinguish puffs on launch, drips and water-block
 * break particles while flying, and on explosion a splash sound with a dense layered disc of water
 * break particles around the blast.
 */
package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.MaterialEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

public class WaterEffect extends BaseEffect {

	public WaterEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	public void onLaunch( Location location, TNTPrimed entity ) {
		location.getWorld().playSound( location, SoundEnum.SWIM.bukkitSound(), 1, 0.5F );
		EffectEnum.EXTINGUISH.play( entity.getLocation(), null, 10 );
	}

	public void onMove( Location location, TNTPrimed entity ) {
		// Both add calls move the same location, so the drip appears one block above the TNT and
		// the break particles two blocks above.
		EffectEnum.WATERDRIP.play( location.add( 0, 1, 0 ), null );
		EffectEnum.TILE_BREAK.play( location.add( 0, 1, 0 ), MaterialEnum.STATIONARY_WATER.bukkitMaterial(), 10 );
	}

	public void onExplode( Location loc, TNTPrimed entity, float radius ) {
		// The radius is shrunk to 35% and scanned in three Y layers, as in the other disc effects.
		radius *= 0.35;
		double r = Math.pow( radius, 2 );
		loc.getWorld().playSound( loc, SoundEnum.SWIM.bukkitSound(), 1, 1F );
		for ( double y = loc.getY() - 1; y <= loc.getY() + 3; y += 1.5 ) {
			for ( double x = loc.getX() - radius; x <= loc.getX() + radius; x += radius / 7.5 ) {
				for ( double z = loc.getZ() - radius; z <= loc.getZ() + radius; z += radius / 7.5 ) {
					if ( Math.pow( loc.getX() - x, 2 ) + Math.pow( loc.getZ() - z, 2 ) > r )
						continue;
					// About 60% of points inside the circle get a single water break particle at
					// their rounded block corner.
					if ( Math.random() > 0.6 )
						continue;
					EffectEnum.TILE_BREAK.play( loc.getWorld().getBlockAt( Math.round( (float) x ), Math.round( (float) y ), Math.round( (float) z ) ).getLocation(), MaterialEnum.STATIONARY_WATER.bukkitMaterial(),
							1 );
				}
			}
		}
	}

}
