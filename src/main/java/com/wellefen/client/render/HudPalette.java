/*
 * Builds the six colors a HUD panel uses. Only the three panel fills have their alpha byte scaled,
 * by global opacity times element opacity clamped to 0.15..1.0; text, muted text and accent stay
 * as given.
 */
package com.wellefen.client.render;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.WelleFenConfig;

public record HudPalette(int background, int surface, int border, int text, int muted, int accent) {
    public static HudPalette from(WelleFenConfig config, HudElementSettings settings) {
        // Example: globalOpacity 0.1 times element opacity 1.0 gives 0.1, which is raised to 0.15,
        // so panels never fade out completely.
        float opacity = clamp(config.globalOpacity * settings.opacity);
        return new HudPalette(
            applyAlpha(0xD605070B, opacity),
            applyAlpha(0xEA11151C, opacity),
            applyAlpha(0x66323A46, opacity),
            0xFFF5F7FA,
            0xFF9DA7B3,
            config.accentColor()
        );
    }

    private static int applyAlpha(int color, float opacity) {
        // The cast truncates. Alpha 0xD6 (214) at opacity 0.5 becomes 107, and the low 24 color
        // bits are kept unchanged.
        int alpha = (int)(((color >>> 24) & 0xFF) * opacity);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    private static float clamp(float value) {
        return Math.max(0.15f, Math.min(1.0f, value));
    }
}
