/*
 * Plays piano sounds and note particles for primed TNT. At launch it plays a sound and ten notes,
 * while the TNT moves it shows five notes a block above each position, and at the blast it
 * scatters a sparse random set of notes over a disc.
 */
package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

public class MusicEffect extends BaseEffect {

	public MusicEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	public void onLaunch( Location location, TNTPrimed entity ) {
		location.getWorld().playSound( location, SoundEnum.NOTE_PIANO.bukkitSound(), 1, 1F );
		EffectEnum.NOTE.play( entity.getLocation(), null, 10 );
	}

	public void onMove( Location location, TNTPrimed entity ) {
		// Location.add changes the given object in place, so the caller's location is left one
		// block higher.
		EffectEnum.NOTE.play( location.add( 0, 1, 0 ), null, 5 );
	}

	public void onExplode( Location loc, TNTPrimed entity, float radius ) {
		// The radius is cut to 35% and sampled in four layers, like the love effect; about 10% of
		// the points inside the disc show a note.
		radius *= 0.35;
		double r = Math.pow( radius, 2 );
		// y takes three values, getY()-1, getY()+0.5 and getY()+2, because the next value,
		// getY()+3.5, passes the bound.
		for ( double y = loc.getY() - 1; y <= loc.getY() + 3; y += 1.5 ) {
			// A step of radius/7.5 gives about 16 samples a row for any radius.
			for ( double x = loc.getX() - radius; x <= loc.getX() + radius; x += radius / 7.5 ) {
				for ( double z = loc.getZ() - radius; z <= loc.getZ() + radius; z += radius / 7.5 ) {
					if ( Math.pow( loc.getX() - x, 2 ) + Math.pow( loc.getZ() - z, 2 ) > r )
						continue;
					if ( Math.random() > 0.1 )
						continue;
					EffectEnum.NOTE.play( loc.getWorld().getBlockAt( Math.round( (float) x ), Math.round( (float) y ), Math.round( (float) z ) ).getLocation(), null );
				}
			}
		}
	}

}
