/*
 * Checks how the config file is written on a first start and read on later starts, through
 * WelleFenClient.config and the JSON on disk. Restarting with HudExample.start alone, without
 * Game.fresh, keeps the file so a test can watch it being read back.
 */
package com.wellefen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellefen.client.config.HudTheme;
import com.wellefen.client.hud.HudElementType;

import example.HudExample;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Returns the config file as parsed JSON, and throws if the file is absent, malformed or not
     * an object.
     */
    private static JsonObject file() throws Exception {
        return JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
    }

    @Test
    void firstStartWritesDefaultsForEveryElement() throws Exception {
        Game.fresh();
        JsonObject elements = file().getAsJsonObject("elements");
        assertEquals(16, elements.size());
        assertEquals(160, elements.getAsJsonObject("KEYSTROKES").get("x").getAsInt());
        assertEquals(86, elements.getAsJsonObject("KEYSTROKES").get("width").getAsInt());
    }

    @Test
    void savedSettingsComeBackAndMissingElementsGetDefaults() throws Exception {
        Game.fresh();
        WelleFenClient.config.globalScale = 1.5F;
        WelleFenClient.config.elements.get(HudElementType.FPS).x = 40;
        WelleFenClient.saveConfig();
        JsonObject saved = file();
        // The file is edited by hand: BIOME is removed and the theme is set to NEON, which comes
        // back as MODERN_GLASS.
        saved.getAsJsonObject("elements").remove("BIOME");
        saved.addProperty("theme", "NEON");
        Files.writeString(Game.CONFIG, saved.toString());

        HudExample.start();
        assertEquals(1.5F, WelleFenClient.config.globalScale);
        assertEquals(40, WelleFenClient.config.elements.get(HudElementType.FPS).x);
        // The missing BIOME entry gets its default y of 92, while saved fields are kept.
        assertEquals(92, WelleFenClient.config.elements.get(HudElementType.BIOME).y);
        assertEquals(HudTheme.MODERN_GLASS, WelleFenClient.config.theme);
    }

    @Test
    void unparseableFileGivesDefaultsWrittenBack() throws Exception {
        // The file is written before any start, so its folder may not exist yet.
        Files.createDirectories(Game.CONFIG.getParent());
        Files.writeString(Game.CONFIG, "{\"globalScale\": 1.5, \"elements\": {");
        HudExample.start();
        // A broken file loses even its readable globalScale: every setting is default and the file
        // is rewritten whole.
        assertEquals(1.0F, WelleFenClient.config.globalScale);
        assertEquals(16, WelleFenClient.config.elements.size());
        assertTrue(file().getAsJsonObject("elements").has("CROSSHAIR"));
    }
}
