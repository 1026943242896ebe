package com.wellefen.client.config;

/**
 * Colours are packed ARGB ints, so negative values just mean a high alpha byte.
 */
public enum HudTheme {
	DEFAULT("Default", -435154924, -854792, -11024385),
	MINIMAL("Minimal", 0, -526345, -2565928),
	PVP("PvP", -668661750, 0xFFFFFFFF, -47803),
	MODERN_GLASS("Modern Glass", -2012342495, -1378561, -8857418),
	DARK_MODE("Dark Mode", -301528819, -2235414, -4610049),
	/**
	 * CUSTOM's values match the config's starting custom colours.
	 */
	CUSTOM("Custom", -871296751, 0xFFFFFFFF, -11024385);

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
