// Stand-in for the Bukkit API: one firework burst, made with a builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final String description;

    private FireworkEffect(String description) {
        this.description = description;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return description;
    }

    public static final class Builder {

        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fades = new ArrayList<>();
        private boolean flicker, trail;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder withColor(Iterable<?> colors) {
            for (Object color : colors) {
                // A non-Color element fails with ClassCastException here, whereas Bukkit throws
                // IllegalArgumentException.
                this.colors.add((Color) color);
            }
            return this;
        }

        public Builder withFade(Iterable<?> colors) {
            for (Object color : colors) {
                fades.add((Color) color);
            }
            return this;
        }

        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        public Builder withTrail() {
            trail = true;
            return this;
        }

        /**
         * This builds even with no colour, unlike Bukkit, which throws IllegalStateException when
         * no colour was added.
         */
        public FireworkEffect build() {
            return new FireworkEffect(type + " " + colors + (fades.isEmpty() ? "" : " fading " + fades)
                    + (flicker ? " flicker" : "") + (trail ? " trail" : ""));
        }
    }
}
