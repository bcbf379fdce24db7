// Stand-in for the Bukkit API: an RGB colour.
package org.bukkit;

public final class Color {

    public static final Color AQUA = new Color(0x00FFFF), BLUE = new Color(0x0000FF), YELLOW = new Color(0xFFFF00),
            FUCHSIA = new Color(0xFF00FF), GRAY = new Color(0x808080), WHITE = new Color(0xFFFFFF),
            TEAL = new Color(0x008080), RED = new Color(0xFF0000), PURPLE = new Color(0x800080),
            GREEN = new Color(0x008000), ORANGE = new Color(0xFFA500), OLIVE = new Color(0x808000),
            NAVY = new Color(0x000080), MAROON = new Color(0x800000), LIME = new Color(0x00FF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /**
     * There is no range check here, unlike Bukkit, which throws IllegalArgumentException for a
     * component outside 0 to 255.
     */
    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red << 16 | green << 8 | blue);
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
