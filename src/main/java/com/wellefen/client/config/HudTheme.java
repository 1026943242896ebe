/*
 * Fixed colour presets for the HUD, each a label with background, text and accent colours. The
 * config uses these unless CUSTOM is chosen, where CUSTOM's values only seed its custom colours.
 */
package com.wellefen.client.config;

/**
 * Colours are packed ARGB ints.
 */
public enum HudTheme {
	DEFAULT("Default", 0xE6101014, 0xFFF2F4F8, 0xFF57C7FF),
	/**
	 * An alpha byte of zero makes this theme's background fully transparent.
	 */
	MINIMAL("Minimal", 0x00000000, 0xFFF7F7F7, 0xFFD8D8D8),
	PVP("PvP", 0xD825080A, 0xFFFFFFFF, 0xFFFF4545),
	MODERN_GLASS("Modern Glass", 0x880E1721, 0xFFEAF6FF, 0xFF78D8B6),
	DARK_MODE("Dark Mode", 0xEE07090D, 0xFFDDE3EA, 0xFFB9A7FF),
	CUSTOM("Custom", 0xCC111111, 0xFFFFFFFF, 0xFF57C7FF);

	private final String label;
	private final int background;
	private final int text;
	private final int accent;

	HudTheme(String label, int background, int text, int accent) {
		this.label = label;
		this.background = background;
		this.text = text;
		this.accent = accent;
	}

	public String label() {
		return label;
	}

	public int background() {
		return background;
	}

	public int text() {
		return text;
	}

	public int accent() {
		return accent;
	}
}
