package com.wellefen.client.config;

/**
 * Settings screen tabs, in the order the sidebar lists them; every element type belongs to one.
 */
public enum HudCategory {
	/**
	 * Labels are the tab button text; the tests click Combat and Visual by it.
	 */
	GENERAL("General"),
	PERFORMANCE("Performance"),
	COMBAT("Combat"),
	MOVEMENT("Movement"),
	VISUAL("Visual");

	private final String label;

	HudCategory(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}
}
