/*
 * Maps the plugin's particle names to Bukkit Effect and Particle constants across server versions
 * and plays them at a location. Each constant holds candidate names in order, and the first name
 * the server's enum accepts is cached. On servers at or above the 1.9 version number it tries
 * spawnParticle first; playEffect is the fallback, and an error is thrown when neither works. A
 * Material given as data is converted into BlockData or MaterialData, depending on the version,
 * before either call.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.material.MaterialData;

public enum EffectEnum {

    /**
     * The names are tried from left to right, so put the name for newer servers first and older
     * aliases after it.
     */
    LARGE_SMOKE("LARGE_SMOKE", "SMOKE_LARGE"),
    SMOKE("SMOKE", "SMOKE_NORMAL"),
    FIREWORKS_SPARK("FIREWORKS_SPARK", "FIREWORK_SHOOT", "CRIT"),
    CLOUD("CLOUD"),
    HEART("HEART"),
    CRIT("CRIT"),
    NOTE("NOTE"),
    TILE_BREAK("TILE_BREAK", "BLOCK_CRACK", "BLOCK_DUST"),
    EXTINGUISH("EXTINGUISH"),
    WATERDRIP("WATERDRIP", "DRIP_WATER", "WATER_DROP"),
    POTION_SWIRL("POTION_SWIRL", "SPELL"),
    COLOURED_DUST("COLOURED_DUST", "REDSTONE"),
    MOBSPAWNER_FLAMES("MOBSPAWNER_FLAMES", "FLAME");

    private String[] versionDependentNames;
    /**
     * Stays null until a lookup succeeds, so a failing lookup searches and throws again on every
     * call.
     */
    private Effect cached = null;
    private Particle particle = null;

    EffectEnum(String ... versionDependentNames) {
        this.versionDependentNames = versionDependentNames;
    }

    /**
     * The assignment inside the return caches the first name that Effect.valueOf accepts; names it
     * rejects are skipped.
     */
    public Effect bukkitEffect() {
        if (cached != null) {
            return cached;
        }

        for (String name : versionDependentNames) {
            try {
                return cached = Effect.valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        throw new IllegalArgumentException("Found no valid Effect Type for " + name());
    }

    public Particle bukkitParticle() {
        if (particle != null) {
            return particle;
        }

        for (String name : versionDependentNames) {
            try {
                return particle = Particle.valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        throw new IllegalArgumentException("Found no valid Particle Effect for " + name());
    }

    public <T> void play(Location location, T data) {
        this.play(location, data, 1);
    }

    /**
     * Returning right after spawnParticle keeps the playEffect fallback for servers below 10900 or
     * for particle calls that throw IllegalArgumentException.
     */
    public <T> void play(Location location, T data, int amount) {
        if (data instanceof Material) {
            //noinspection unchecked
            data = (T) (Version.gte(11300)
                    ? ((Material) data).createBlockData()
                    : new MaterialData((Material) data));
        }
        if (Version.gte(10900)) {
            try {
                location.getWorld().spawnParticle(bukkitParticle(), location, amount, data);
                return;
            } catch (IllegalArgumentException ignored) {
            }
        }
        try {
            location.getWorld().playEffect(location, bukkitEffect(), data, amount);
        } catch (IllegalArgumentException ignored) {
            throw new IllegalArgumentException("Not able to find a particle: "+ name());
        }
    }

    /**
     * For COLOURED_DUST on 1.13 and later, the three offsets are reused as a BGR colour and radius
     * as the dust size. For example, offsets 0, 0, 255 give pure red, because the third value is
     * the red channel. Only particleCount reaches playEffect; the offsets, speed and id do not.
     */
    public <T> void play(Location location, T data, int id, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
        if (data instanceof Material) {
            //noinspection unchecked
            data = (T) (Version.gte(11300)
                    ? ((Material) data).createBlockData()
                    : new MaterialData((Material) data));
        } else if (this.equals(EffectEnum.COLOURED_DUST) && Version.gte(11300)) {
            data = (T) new Particle.DustOptions(Color.fromBGR((int) offsetX, (int) offsetY, (int) offsetZ), radius);
        }
        if (Version.gte(10900)) {
            try {
                location.getWorld().spawnParticle(bukkitParticle(), location, particleCount, offsetX, offsetY, offsetZ, speed, data);
                return;
            } catch (Exception ignored) {
            }
        }
        try {
            location.getWorld().playEffect(location, bukkitEffect(), data, particleCount);
        } catch (Exception ignored) {
            throw new IllegalArgumentException("Not able to find a particle: "+ name());
        }
    }
}
