/*
 * Gives the HUD a fixed order of element types, all of them in enum declaration order, and looks
 * up each type's settings in the shared config map. enabled narrows that order to the types whose
 * settings are enabled.
 */
package com.wellefen.client.hud;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.WelleFenConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HudElementRegistry {
	private final WelleFenConfig config;
	private final List<HudElementType> ordered = new ArrayList<>();

	public HudElementRegistry(WelleFenConfig config) {
		this.config = config;
		this.rebuild();
	}

	/**
	 * Resets the order to enum declaration order.
	 */
	public void rebuild() {
		this.ordered.clear();
		Collections.addAll(this.ordered, HudElementType.values());
	}

	public List<HudElementType> all() {
		return ordered;
	}

	public HudElementSettings settings(HudElementType type) {
		return config.elements.get(type);
	}

	public List<HudElementType> enabled() {
		List<HudElementType> enabled = new ArrayList<>();
		for (HudElementType type : ordered) {
			// Assumes every type has settings, which ensureDefaults guarantees; a missing entry
			// would throw here.
			if (settings(type).enabled) {
				enabled.add(type);
			}
		}
		return enabled;
	}
}
