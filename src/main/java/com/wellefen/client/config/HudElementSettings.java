/*
 * Holds the position, scale, opacity, size and visibility of one HUD element. copy duplicates all
 * seven fields into a new, independent instance.
 */
package com.wellefen.client.config;

public final class HudElementSettings {
	public boolean enabled = true;
	public int x;
	public int y;
	public float scale = 1.0F;
	public float opacity = 1.0F;
	public int width = 90;
	public int height = 14;

	public HudElementSettings copy() {
		HudElementSettings copy = new HudElementSettings();
		copy.enabled = this.enabled;
		copy.x = this.x;
		copy.y = this.y;
		copy.scale = this.scale;
		copy.opacity = this.opacity;
		copy.width = this.width;
		copy.height = this.height;
		return copy;
	}
}
