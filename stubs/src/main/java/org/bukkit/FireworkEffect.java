// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private Type type = Type.BALL;
    private boolean flicker;
    private boolean trail;
    private final List<Color> colors = new ArrayList<>();
    private final List<Color> fadeColors = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final FireworkEffect effect = new FireworkEffect();

        public Builder with(Type type) {
            effect.type = type;
            return this;
        }

        public Builder flicker(boolean flicker) {
            effect.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            effect.trail = trail;
            return this;
        }

        public Builder withColor(Color... colors) {
            effect.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFade(Color... colors) {
            effect.fadeColors.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() {
            // Returns the builder's own effect, which later builder calls still change, and
            // accepts no color at all, unlike Bukkit, which builds a new effect and needs a color.
            return effect;
        }
    }

    @Override
    public String toString() {
        return type + (flicker ? " flicker" : "") + (trail ? " trail" : "") + " colors " + colors + " fade " + fadeColors;
    }
}
