/*
 * Resolves the plugin's entity names to Bukkit EntityType constants. The first name that the
 * server's enum accepts is cached for later calls, and an error is thrown when none match.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.entity.EntityType;

public enum EntityTypeEnum {

    PRIMED_TNT("PRIMED_TNT"),
    FIREWORK("FIREWORK"),
    CREEPER("CREEPER");

    private String[] versionDependentNames;
    private EntityType cached = null;

    EntityTypeEnum(String ... versionDependentNames) {
        this.versionDependentNames = versionDependentNames;
    }

    /**
     * A failed lookup leaves the cache null, so each call repeats the search and throws again.
     */
    public EntityType bukkitEntity() {
        if (cached != null) {
            return cached;
        }

        for (String name : versionDependentNames) {
            try {
                return cached = EntityType.valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        throw new IllegalArgumentException("Found no valid EntityType for " + name());
    }
}
