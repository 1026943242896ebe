/*
 * Gives Mod Menu this mod's settings screen as its configuration screen, built from the parent
 * screen it passes.
 */
package com.wellefen.client;

import com.wellefen.client.screen.SettingsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class WelleFenModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return SettingsScreen::new;
	}
}
