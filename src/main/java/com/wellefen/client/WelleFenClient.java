/*
 * Sets the mod up when the client starts: loads the config, builds the element registry and input
 * tracker from it, then registers the editor key, a tick handler, the HUD renderer and a wrapper
 * around the vanilla crosshair. The static fields are filled here and read from elsewhere, so
 * config may still be null before this runs.
 */
package com.wellefen.client;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.WelleFenConfig;
import com.wellefen.client.hud.HudElementRegistry;
import com.wellefen.client.hud.HudElementType;
import com.wellefen.client.input.WelleFenInput;
import com.wellefen.client.render.WelleFenRenderer;
import com.wellefen.client.screen.HudEditorScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class WelleFenClient implements ClientModInitializer {
	public static final String MOD_ID = "wellefen";
	public static WelleFenConfig config;
	public static HudElementRegistry elements;
	public static WelleFenInput input;
	private static class_304 editorKey;

	@Override
	public void onInitializeClient() {
		// Must come first, because the registry reads the config's element map and every later
		// hook reads these fields.
		config = WelleFenConfig.load();
		elements = new HudElementRegistry(config);
		input = new WelleFenInput();
		// Editor key defaults to right shift
		editorKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.wellefen.editor",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_RIGHT_SHIFT,
			class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "wellefen"))
		));

		// Input statistics update before the editor key is checked; the loop opens the editor for
		// as long as method_1436 keeps returning true.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			input.tick(client);
			while (editorKey.method_1436()) {
				client.method_1507(new HudEditorScreen(null));
			}
		});
		HudRenderCallback.EVENT.register(new WelleFenRenderer(elements, input));
		// Fabric's registry, named in full beside this mod's own HudElementRegistry.
		net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR,
			crosshair -> (context, tickCounter) -> {
				// The original crosshair draws only while this mod's own crosshair element is
				// disabled.
				if (!shouldHideVanillaCrosshair()) {
					crosshair.render(context, tickCounter);
				}
			});
	}

	public static void saveConfig() {
		if (config != null) {
			config.save();
		}
	}

	public static class_310 client() {
		return class_310.method_1551();
	}

	/**
	 * Returns false before the config loads or when CROSSHAIR has no settings; true only when a
	 * CROSSHAIR entry exists and is enabled.
	 */
	public static boolean shouldHideVanillaCrosshair() {
		if (config == null) {
			return false;
		}
		HudElementSettings crosshair = config.elements.get(HudElementType.CROSSHAIR);
		return crosshair != null && crosshair.enabled;
	}
}
