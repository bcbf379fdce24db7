/*
 * Resolves each constant to the first of its names, tried in order, that Sound.valueOf accepts, so
 * the plug-in can name one sound whatever the server's Sound enum calls it. The Sound that is
 * found stays cached on the constant.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.Sound;

/**
 * Sounds resolved by version-specific name, the 1.8 name first, first match cached.
 */
public enum SoundEnum {

    FUSE("FUSE", "ENTITY_TNT_PRIMED"),
    FIREWORK_LAUNCH("FIREWORK_LAUNCH", "ENTITY_FIREWORK_LAUNCH", "ENTITY_FIREWORK_ROCKET_LAUNCH"),
    CREEPER_HISS("CREEPER_HISS", "ENTITY_CREEPER_PRIMED"),
    EXPLODE("EXPLODE", "ENTITY_GENERIC_EXPLODE"),
    SWIM("SWIM", "ENTITY_GENERIC_SWIM"),
    HORSE_JUMP("HORSE_JUMP", "ENTITY_HORSE_JUMP"),
    ORB_PICKUP("ORB_PICKUP", "ENTITY_EXPERIENCE_ORB_PICKUP"),
    NOTE_PIANO("NOTE_PIANO", "BLOCK_NOTE_HARP", "BLOCK_NOTE_BLOCK_HARP");

    private String[] versionDependentNames;
    private Sound cached = null;

    SoundEnum(String ... versionDependentNames) {
        this.versionDependentNames = versionDependentNames;
    }

    public Sound bukkitSound() {
        if (cached != null) {
            return cached;
        }

        for (String name : versionDependentNames) {
            try {
                return cached = Sound.valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Failures are not cached, so a constant with no valid name throws again on every call,
        // and each call retries all of its names.
        throw new IllegalArgumentException("Found no valid Sound for " + name());
    }
}
