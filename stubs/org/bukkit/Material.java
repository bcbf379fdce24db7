// Stand-in for the Bukkit API: the materials of a 1.16.5 server that the plug-in and its config.yml name.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, TNT, GUNPOWDER, WATER, LEGACY_SULPHUR,
    BLAZE_POWDER, FIREWORK_ROCKET, POPPY, NOTE_BLOCK, GLOWSTONE_DUST, WATER_BUCKET;

    public BlockData createBlockData() {
        return new BlockData(this);
    }
}
