/*
 * Creeper-themed TNT effect. Launch boosts the TNT upward with smoke and a launch sound, and each
 * move shows a cloud and sometimes a hiss. Explode detonates a green creeper firework at once and,
 * two ticks later, scatters powered creepers around the blast through the nested SpawnCreepers
 * task.
 */
package net.welroza.primetnt.tnteffects;

import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.EntityTypeEnum;
import net.welroza.primetnt.compatibility.SoundEnum;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Firework;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class CreeperEffect extends BaseEffect {

	public CreeperEffect( PrimeTNT primeTNT ) {
		super( primeTNT );
	}

	/**
	 * The vector is raised by 1 on Y first and then scaled as a whole, so an initial (0.2, 0.3, 0)
	 * becomes (0.3, 1.95, 0).
	 */
	public void onLaunch( Location location, TNTPrimed entity ) {
		// send tnt flying up into the air! :D
		entity.setVelocity( entity.getVelocity().add( new Vector( 0, 1, 0 ) ).multiply( 1.5 ) );
		location.getWorld().playSound( location, SoundEnum.FIREWORK_LAUNCH.bukkitSound(), 1, 0.8F );
		EffectEnum.LARGE_SMOKE.play( location, null, 10 );
	}

	/**
	 * The add below changes the passed location, so the hiss is also played one block above the
	 * TNT.
	 */
	public void onMove( Location location, TNTPrimed entity ) {
		// green boom
		EffectEnum.CLOUD.play( location.add( 0, 1, 0 ), null, 10 );
		// play creeper hiss
		if ( entity.getTicksLived() % 5 == 0 )
			location.getWorld().playSound( location, SoundEnum.CREEPER_HISS.bukkitSound(), 3, 1F );
	}

	public void onExplode( Location location, TNTPrimed entity, float radius ) {
		// location.add shifts the caller's location in place, so the clone handed to SpawnCreepers
		// is already 3 blocks up and creepers appear 4 blocks above the blast point.
		Firework f = (Firework) location.getWorld().spawnEntity( location.add( 0, 3, 0 ), EntityTypeEnum.FIREWORK.bukkitEntity() );
		FireworkMeta fm = f.getFireworkMeta();
		fm.addEffects( org.bukkit.FireworkEffect.builder().with( org.bukkit.FireworkEffect.Type.CREEPER ).withColor( Color.GREEN ).withFlicker()
				.build() );
		fm.setPower( 3 );
		f.setFireworkMeta( fm );
		f.detonate();

		// The creepers are spawned two ticks later on the scheduler rather than straight away.
		Bukkit.getScheduler().runTaskLater( getPrimeTNT(), new SpawnCreepers( location.clone(), radius ), 2 );
	}

	/**
	 * Spawns creepers on a square grid of one-block steps around a fixed centre, each cell chosen
	 * at random.
	 */
	private class SpawnCreepers implements Runnable {

		private Location location;

		private float radius;

		public SpawnCreepers( Location loc, float radius ) {
			setLocation( loc );
			setRadius( radius );
		}

		public void run() {
			for ( double x = -getRadius(); x <= getRadius(); x++ ) {
				for ( double z = -getRadius(); z <= getRadius(); z++ ) {
					// Each cell spawns with chance 1/(radius+10): for radius 4 that is 9 by 9 = 81
					// cells at 1/14, about 6 creepers on average.
					if ( Math.random() > 1 / (getRadius() + 10) )
						continue;

					Creeper c = (Creeper) getLocation().getWorld().spawnEntity( getLocation().clone().add( x, 1, z ), EntityTypeEnum.CREEPER.bukkitEntity() );
					c.setPowered( true );
				}
			}
		}

		/**
		 * @return the location
		 */
		public Location getLocation() {
			return location;
		}

		/**
		 * @param location
		 *            the location to set
		 */
		public void setLocation( Location location ) {
			this.location = location;
		}

		/**
		 * @return the radius
		 */
		public float getRadius() {
			return radius;
		}

		/**
		 * @param radius
		 *            the radius to set
		 */
		public void setRadius( float radius ) {
			this.radius = radius;
		}

	}

}
