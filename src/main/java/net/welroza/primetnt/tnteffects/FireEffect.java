/*
 * Fire-themed TNT effect: flames and smoke on launch and along the flight path, and on explosion a
 * random scatter of flame particles over a low disc around the blast.
 */
package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

public class FireEffect extends BaseEffect {

	public FireEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	public void onLaunch( Location location, TNTPrimed entity ) {
		location.getWorld().playSound( location, SoundEnum.FUSE.bukkitSound(), 1, 0.8F );
		EffectEnum.MOBSPAWNER_FLAMES.play( entity.getLocation(), null, 10 );
		EffectEnum.LARGE_SMOKE.play( entity.getLocation(), null, 10 );
	}

	public void onMove( Location location, TNTPrimed entity ) {
		EffectEnum.MOBSPAWNER_FLAMES.play( location, null, 10 );
		EffectEnum.SMOKE.play( location.add( 0, 1, 0 ), null );
	}

	public void onExplode( Location loc, TNTPrimed entity, float radius ) {
		// Scales the blast radius down, so radius 4 gives a disc of 1.4 blocks.
		radius *= 0.35;
		double r = Math.pow( radius, 2 );
		// Y takes offsets -1, 0.5 and 2, giving three layers; X and Z step by radius/7.5, about 16
		// samples across the diameter.
		for ( double y = loc.getY() - 1; y <= loc.getY() + 3; y += 1.5 ) {
			for ( double x = loc.getX() - radius; x <= loc.getX() + radius; x += radius / 7.5 ) {
				for ( double z = loc.getZ() - radius; z <= loc.getZ() + radius; z += radius / 7.5 ) {
					// Only points inside the horizontal circle are kept, and of those about 10%
					// get a flame at the corner of their rounded block.
					if ( Math.pow( loc.getX() - x, 2 ) + Math.pow( loc.getZ() - z, 2 ) > r )
						continue;
					if ( Math.random() > 0.1 )
						continue;
					EffectEnum.MOBSPAWNER_FLAMES.play( loc.getWorld().getBlockAt( Math.round( (float) x ), Math.round( (float) y ), Math.round( (float) z ) ).getLocation(), null );
				}
			}
		}
	}

}
