/*
 * Holds all user settings and stores them as pretty-printed JSON in the loader's config directory.
 * ensureDefaults keeps two invariants: a theme is always set and every element type has settings.
 * It runs after each load, import and full reset. Methods that change settings write to disk
 * straight away, and the colour getters pick the active theme's colours or the custom ones.
 */
package com.wellefen.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.wellefen.client.WelleFenClient;
import com.wellefen.client.hud.HudElementType;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class WelleFenConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once, when the class first loads.
	 */
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("wellefen.json");

	public boolean snapToGrid = true;
	public int gridSize = 8;
	public HudTheme theme = HudTheme.MODERN_GLASS;
	public int customBackground = HudTheme.CUSTOM.background();
	public int customText = HudTheme.CUSTOM.text();
	public int customAccent = HudTheme.CUSTOM.accent();
	public float globalScale = 1.0F;
	public float globalOpacity = 1.0F;
	/**
	 * Keyed by element type; an EnumMap iterates in the enum's declaration order.
	 */
	public final Map<HudElementType, HudElementSettings> elements = new EnumMap<>(HudElementType.class);

	public static WelleFenConfig load() {
		if (Files.exists(CONFIG_PATH)) {
			// An unreadable or malformed file, or empty JSON, falls through to fresh defaults, which
			// are written back to disk.
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
				WelleFenConfig config = GSON.fromJson(reader, WelleFenConfig.class);
				if (config != null) {
					// Fills in elements and a theme absent from older or hand-edited files, so every
					// type has settings.
					config.ensureDefaults();
					return config;
				}
			} catch (IOException | JsonParseException ignored) {
			}
		}
		// Also reached on first start, when no file exists yet.
		WelleFenConfig config = new WelleFenConfig();
		config.ensureDefaults();
		config.save();
		return config;
	}

	/**
	 * Failures creating the directory or writing the file are ignored, so a failed save leaves the
	 * in-memory values unchanged and reports nothing.
	 */
	public void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException ignored) {
		}
	}

	/**
	 * Copies the imported values into this instance rather than replacing it, so the static config
	 * reference and the registry holding it stay valid. A null parse leaves everything as it was.
	 * IO errors and parse exceptions reach the caller.
	 */
	public void importProfile(Path path) throws IOException {
		try (Reader reader = Files.newBufferedReader(path)) {
			WelleFenConfig imported = GSON.fromJson(reader, WelleFenConfig.class);
			if (imported != null) {
				this.snapToGrid = imported.snapToGrid;
				this.gridSize = imported.gridSize;
				this.theme = imported.theme;
				this.customBackground = imported.customBackground;
				this.customText = imported.customText;
				this.customAccent = imported.customAccent;
				this.globalScale = imported.globalScale;
				this.globalOpacity = imported.globalOpacity;
				// The imported element map replaces the current one wholesale; types absent from
				// the file get defaults in the next step.
				this.elements.clear();
				this.elements.putAll(imported.elements);
				this.ensureDefaults();
				WelleFenClient.elements.rebuild();
				this.save();
			}
		}
	}

	/**
	 * Writes the same JSON as save, but to the given path, and lets IO errors reach the caller.
	 */
	public void exportProfile(Path path) throws IOException {
		Files.createDirectories(path.getParent());
		try (Writer writer = Files.newBufferedWriter(path)) {
			GSON.toJson(this, writer);
		}
	}

	/**
	 * Every element gets fresh default settings, while theme, grid and global options stay as they
	 * are.
	 */
	public void resetAllElements() {
		this.elements.clear();
		this.ensureDefaults();
		this.save();
	}

	public void resetElement(HudElementType type) {
		this.elements.put(type, defaultSettings(type));
		this.save();
	}

	/**
	 * With PVP this returns 0xD825080A; with CUSTOM it returns customBackground.
	 */
	public int backgroundColor() {
		return theme == HudTheme.CUSTOM ? customBackground : theme.background();
	}

	public int textColor() {
		return theme == HudTheme.CUSTOM ? customText : theme.text();
	}

	public int accentColor() {
		return theme == HudTheme.CUSTOM ? customAccent : theme.accent();
	}

	public void ensureDefaults() {
		// A theme name this build doesn't know is read as null.
		if (this.theme == null) {
			this.theme = HudTheme.MODERN_GLASS;
		}
		for (HudElementType type : HudElementType.values()) {
			// Existing entries are left alone, so the user's positions survive and only missing
			// types get defaults.
			this.elements.computeIfAbsent(type, WelleFenConfig::defaultSettings);
		}
	}

	/**
	 * Position comes from the type's defaults. Five types get their own size and the rest keep 90
	 * by 14; CROSSHAIR, for example, becomes 18 by 18 at 0,0.
	 */
	private static HudElementSettings defaultSettings(HudElementType type) {
		HudElementSettings settings = new HudElementSettings();
		settings.x = type.defaultX();
		settings.y = type.defaultY();
		if (type == HudElementType.CROSSHAIR) {
			settings.width = 18;
			settings.height = 18;
		} else if (type == HudElementType.KEYSTROKES) {
			settings.width = 86;
			settings.height = 82;
		} else if (type == HudElementType.ARMOR) {
			settings.width = 122;
			settings.height = 36;
		} else if (type == HudElementType.ARMOR_DURABILITY) {
			settings.width = 154;
			settings.height = 48;
		} else if (type == HudElementType.POTION_EFFECTS) {
			settings.width = 130;
			settings.height = 56;
		}
		return settings;
	}
}
