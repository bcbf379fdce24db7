/*
 * Rainbow TNT effect: random pale coloured dust follows the TNT, with a chime whose pitch drops as
 * it flies, and the explosion fills a layered disc around the blast with more of the same dust.
 * playEffect is the single source of the coloured particles.
 */
package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.Util;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Location;
import org.bukkit.entity.TNTPrimed;

public class RainbowEffect extends BaseEffect {

	public RainbowEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	public void onLaunch( Location location, TNTPrimed entity ) {
		location.getWorld().playSound( location, SoundEnum.HORSE_JUMP.bukkitSound(), 1, 0.6F );
		EffectEnum.POTION_SWIRL.play( location, null, 10 );
	}

	public void onMove( Location location, TNTPrimed entity ) {
		// The bound is inclusive, so 11 puffs are drawn per move; each works on a fresh clone so
		// the offset does not pile up.
		for ( int i = 0; i <= 10; i++ ) {
			playEffect( location.clone().add( 0, 1, 0 ) );
		}
		// Integer division before the float pitch: fuse 60 at age 20 gives 3, and fuse 30 at age
		// 50 gives 0; the max(1, …) guards the first tick, when age is 0.
		location.getWorld().playSound( location, SoundEnum.ORB_PICKUP.bukkitSound(), 3, entity.getFuseTicks() / Math.max( 1, entity.getTicksLived() ) );
	}

	public void onExplode( Location loc, TNTPrimed entity, float radius ) {
		radius *= 0.35;
		double r = Math.pow( radius, 2 );
		for ( double y = loc.getY() - 1; y <= loc.getY() + 3; y += 1.5 ) {
			for ( double x = loc.getX() - radius; x <= loc.getX() + radius; x += radius / 7.5 ) {
				for ( double z = loc.getZ() - radius; z <= loc.getZ() + radius; z += radius / 7.5 ) {
					if ( Math.pow( loc.getX() - x, 2 ) + Math.pow( loc.getZ() - z, 2 ) > r )
						continue;
					// A much higher density than the fire or love effects, since about 60% of
					// points inside the circle get dust.
					if ( Math.random() > 0.6 )
						continue;
					playEffect( loc.getWorld().getBlockAt( Math.round( (float) x ), Math.round( (float) y ), Math.round( (float) z ) ).getLocation() );
				}
			}
		}
	}

	protected void playEffect( Location location ) {
		// Each RGB component is drawn from 125 to 255, which keeps the colours light.
		EffectEnum.COLOURED_DUST.play( location, null, 0, Util.randomInt( 125, 255 ), Util.randomInt( 125, 255 ), Util.randomInt( 125, 255 ), 1.0F, 0, 64 );
	}

}
