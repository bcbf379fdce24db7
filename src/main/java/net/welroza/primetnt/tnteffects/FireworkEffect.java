/*
 * TNT effect that shoots the TNT upward with a launch sound and sparks, and on explosion sets off
 * a scatter of randomly styled fireworks. createFirework builds each firework from a random set of
 * effects, taking colours through randomColors from the fixed palette.
 */
package net.welroza.primetnt.tnteffects;

import java.util.ArrayList;
import java.util.List;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.Util;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.EntityTypeEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class FireworkEffect extends BaseEffect {

	/**
	 * Palette that randomColors samples from.
	 */
	final Color[] color = new Color[] { Color.AQUA, Color.BLUE, Color.YELLOW, Color.FUCHSIA, Color.GRAY, Color.WHITE, Color.TEAL, Color.RED, Color.PURPLE, Color.GREEN, Color.ORANGE,
			Color.OLIVE, Color.NAVY, Color.MAROON, Color.LIME };

	public FireworkEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	public void onLaunch( Location location, TNTPrimed entity ) {
		entity.setVelocity( entity.getVelocity().add( new Vector( 0, 1, 0 ) ).multiply( 1.5 ) );
		location.getWorld().playSound( location, SoundEnum.FIREWORK_LAUNCH.bukkitSound(), 1, 0.8F );
		EffectEnum.LARGE_SMOKE.play( entity.getLocation(), null, 20 );
	}

	public void onMove( Location location, TNTPrimed entity ) {
		EffectEnum.FIREWORKS_SPARK.play( location.add( 0, 1, 0 ), null );
	}

	public void onExplode( Location loc, TNTPrimed entity, float radius ) {
		// Widens the radius by half, so radius 4 covers a 6-block disc, all at the blast's block
		// height.
		radius *= 1.5;
		double r = Math.pow( radius, 2 );
		for ( double x = loc.getX() - radius; x <= loc.getX() + radius; x += radius / 7.5 ) {
			for ( double z = loc.getZ() - radius; z <= loc.getZ() + radius; z += radius / 7.5 ) {
				if ( Math.pow( loc.getX() - x, 2 ) + Math.pow( loc.getZ() - z, 2 ) > r )
					continue;
				// Only about 5% of grid points inside the circle get a firework.
				if ( Math.random() > 0.05 )
					continue;
				createFirework( loc.getWorld().getBlockAt( Math.round( (float) x ), loc.getBlockY(), Math.round( (float) z ) ).getLocation() );
			}
		}
	}

	public Firework createFirework( Location location ) {
		Firework f = (Firework) location.getWorld().spawnEntity( location, EntityTypeEnum.FIREWORK.bukkitEntity() );
		FireworkMeta fm = f.getFireworkMeta();

		// The bound Util.randomInt(1, 3) is drawn again on each check, so the number of effects
		// varies from firework to firework.
		for ( int i = 0; i < Util.randomInt( 1, 3 ); i++ ) {
			org.bukkit.FireworkEffect.Builder b = org.bukkit.FireworkEffect.builder();

			b.withColor( randomColors( Util.randomInt( 1, 3 ) ) ).with( Util.randomObject( org.bukkit.FireworkEffect.Type.BALL,
					org.bukkit.FireworkEffect.Type.BURST, org.bukkit.FireworkEffect.Type.BALL_LARGE, org.bukkit.FireworkEffect.Type.STAR ) ).withFade( randomColors( 1 ) );

			// A coin flip decides between flicker and trail, so each effect gets exactly one of
			// them.
			if ( Math.random() > 0.5 )
				b.withFlicker();
			else
				b.withTrail();

			fm.addEffects( b.build() );
		}
		// Power 0 is the shortest flight a firework can be given.
		fm.setPower( 0 );
		f.setFireworkMeta( fm );
		return f;
	}

	private List<Color> randomColors( int max ) {
		List<Color> colors = new ArrayList<Color>();
		// As in createFirework, the loop bound is drawn again on each pass, so the list size
		// varies from call to call.
		for ( int i = 0; i < Util.randomInt( 1, max ); i++ ) {
			colors.add( color[Util.randomInt( 0, color.length - 1 )] );
		}
		return colors;
	}

}
