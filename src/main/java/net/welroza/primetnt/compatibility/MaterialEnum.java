/*
 * Resolves each constant to the first of its names that Material.valueOf accepts, so one constant
 * works however the server's Material enum spells it. The match is cached on the constant itself,
 * so later calls skip the lookup.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.Material;

/**
 * Materials resolved by version-specific name, first match cached.
 */
public enum MaterialEnum {

    SULPHUR("SULPHUR", "GUNPOWDER"),
    TNT("TNT"),
    AIR("AIR"),
    STATIONARY_WATER("STATIONARY_WATER", "WATER");

    private String[] versionDependentNames;
    private Material cached = null;

    MaterialEnum(String ... versionDependentNames) {
        this.versionDependentNames = versionDependentNames;
    }

    public Material bukkitMaterial() {
        if (cached != null) {
            return cached;
        }

        for (String name : versionDependentNames) {
            try {
                // valueOf throws for an unknown name, and the catch just moves on to the next
                // name.
                return cached = Material.valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        throw new IllegalArgumentException("Found no valid Material for " + name());
    }
}
