// Stand-in for the Bukkit API: the one world, which holds the entities and prints what it shows.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.TNTPrimed;

/**
 * Sounds, effects and particles are only printed in this stub, while Bukkit shows them to players;
 * volume, pitch, offsets and speed are ignored here.
 */
public class World {

    public final List<Entity> entities = new ArrayList<>();

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity;
        switch (type) {
            case PRIMED_TNT:
                entity = new TNTPrimed(location.clone());
                break;
            case FIREWORK:
                entity = new Firework(location.clone());
                break;
            case CREEPER:
                entity = new Creeper(location.clone());
                break;
            default:
                entity = new Entity(type, location.clone());
        }
        entities.add(entity);
        Bukkit.getServer().print("spawn " + type + " at " + location);
        return entity;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("sound " + sound + " at " + location);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        Bukkit.getServer().print("particle " + particle + " x" + count + " at " + location);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed, T data) {
        spawnParticle(particle, location, count, data);
    }

    public <T> void playEffect(Location location, Effect effect, T data, int radius) {
        Bukkit.getServer().print("effect " + effect + " x" + radius + " at " + location);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(new Location(this, x, y, z, 0, 0));
    }
}
