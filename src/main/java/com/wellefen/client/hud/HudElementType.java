/*
 * Lists each HUD element the mod can show, with its display label, category and default position.
 * defaultSettings copies that position into fresh settings. Declaration order is the order the
 * registry lists elements in and the order their config entries are iterated.
 */
package com.wellefen.client.hud;

import com.wellefen.client.config.HudCategory;

public enum HudElementType {
	/**
	 * Fourteen types sit in a column at x 8, ordered by y.
	 */
	FPS("FPS Counter", HudCategory.PERFORMANCE, 8, 8),
	PING("Ping", HudCategory.GENERAL, 8, 22),
	CPS("CPS", HudCategory.COMBAT, 8, 36),
	BPS("BPS", HudCategory.MOVEMENT, 8, 50),
	COORDINATES("Coordinates", HudCategory.GENERAL, 8, 64),
	DIRECTION("Direction", HudCategory.MOVEMENT, 8, 78),
	BIOME("Biome", HudCategory.GENERAL, 8, 92),
	CLOCK("Clock", HudCategory.GENERAL, 8, 106),
	ARMOR("Armor HUD", HudCategory.COMBAT, 8, 124),
	ARMOR_DURABILITY("Armor Durability", HudCategory.COMBAT, 8, 146),
	ITEM_DURABILITY("Item Durability", HudCategory.COMBAT, 8, 178),
	POTION_EFFECTS("Potion Effects", HudCategory.COMBAT, 8, 194),
	TOTEMS("Totem Counter", HudCategory.COMBAT, 8, 238),
	ARROWS("Arrow Counter", HudCategory.COMBAT, 8, 252),
	/**
	 * Placed apart from that column, at x 160.
	 */
	KEYSTROKES("Keystrokes", HudCategory.MOVEMENT, 160, 8),
	/**
	 * Its enabled setting also decides whether the vanilla crosshair is hidden.
	 */
	CROSSHAIR("Custom Crosshair", HudCategory.VISUAL, 0, 0);

	private final String label;
	private final HudCategory category;
	private final int defaultX;
	private final int defaultY;

	HudElementType(String label, HudCategory category, int defaultX, int defaultY) {
		this.label = label;
		this.category = category;
		this.defaultX = defaultX;
		this.defaultY = defaultY;
	}

	public String label() {
		return label;
	}

	public HudCategory category() {
		return category;
	}

	public int defaultX() {
		return defaultX;
	}

	public int defaultY() {
		return defaultY;
	}
}
