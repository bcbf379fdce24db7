// Stand-in for the Bukkit API: the block data of servers before 1.13.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {

    private final Material type;

    public MaterialData(Material type) {
        this.type = type;
    }
}
