/*
 * Reads the server's Bukkit version once when the class loads and packs it into a comparable
 * integer. The other compatibility classes use that integer to choose APIs.
 */
package net.welroza.primetnt.compatibility;

import org.bukkit.Bukkit;

public class Version {
    private static String version;
    private static int versionNum;

    static {
        // Keeps only the text before the first hyphen, so a version such as "1.13.2-R0.1" yields
        // "1.13.2".
        version = Bukkit.getBukkitVersion().split("-")[0].trim();
        versionNum = versionParse(version);
    }

    public static boolean lte(int version) {
        return Version.versionNum <= version;
    }

    public static boolean gte(int version) {
        return Version.versionNum >= version;
    }

    /**
     * Pads each of the first three parts to two digits and joins them: "1.13.2" gives 11302, and
     * "1.9" gives 10900 because a missing part adds "00".
     */
    private static int versionParse(String version) {
        String[] versions = version.split("\\.");
        String res = "";

        for (int i = 0; i < 3; i++) {
            if (versions.length <= i) {
                res += "00";
            } else {
                res += String.format("%02d", Integer.parseInt(versions[i]));
            }
        }

        return Integer.parseInt(res);
    }

    public static int getVersionNum() {
        return versionNum;
    }

    public static String getVersion() {
        return version;
    }

}
