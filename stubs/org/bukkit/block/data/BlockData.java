// Stand-in for the Bukkit API: the data of a block of one material (1.13 and later).
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {

    private final Material material;

    public BlockData(Material material) {
        this.material = material;
    }
}
