// Stand-in for the Bukkit API: the particles of a 1.16.5 server that the plug-in names.
package org.bukkit;

public enum Particle {
    SMOKE_LARGE, SMOKE_NORMAL, FIREWORKS_SPARK, CLOUD, HEART, CRIT, NOTE, BLOCK_CRACK, DRIP_WATER, SPELL, REDSTONE, FLAME;

    /** The colour and size of a REDSTONE dust particle. */
    public static class DustOptions {

        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }
    }
}
