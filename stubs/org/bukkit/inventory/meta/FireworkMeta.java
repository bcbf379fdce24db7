// Stand-in for the Bukkit API: a firework's bursts and power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * getEffects gives the live list here; Bukkit's is an unmodifiable copy.
 */
public class FireworkMeta extends ItemMeta {

    private final List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffects(FireworkEffect... effects) {
        this.effects.addAll(Arrays.asList(effects));
    }

    public List<FireworkEffect> getEffects() {
        return effects;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
