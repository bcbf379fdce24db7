/*
 * Turns a config-style name into a Material by uppercasing it and turning spaces into underscores.
 * It retries with the LEGACY_ prefix when the plain name is not found.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.Material;

public class MaterialHelper {

    public static Material parse(String name) {
        // For example, " tnt minecart" becomes "TNT_MINECART".
        name = name.toUpperCase().trim().replace(' ', '_');

        try {
            return Material.valueOf(name);
        } catch (IllegalArgumentException ignored) {
            // Try a legacy name
            return Material.valueOf("LEGACY_" + name);
        }
    }
}
