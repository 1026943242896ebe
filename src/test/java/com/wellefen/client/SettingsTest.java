/*
 * Drives the settings screen opened through Mod Menu, with no screen beneath it, pressing tabs,
 * sliders and buttons by label or position. It then checks the live config, the drawn HUD and the
 * files written. Tabs and search decide which element rows exist as widgets, and Done saves and
 * closes.
 */
package com.wellefen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.HudTheme;
import com.wellefen.client.hud.HudElementType;

import example.HudExample;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
    private class_310 client;
    private class_437 screen;

    @BeforeEach
    void start() throws Exception {
        client = Game.fresh();
        HudExample.openConfigScreen(client);
        screen = client.screen;
    }

    /**
     * Uses an exact label match, unlike Game.widget's prefix match, so "On  Ping" stops matching
     * once the row reads "Off Ping".
     */
    private boolean shows(String label) {
        return screen.widgets().stream().anyMatch(w -> w.message().getString().equals(label));
    }

    /**
     * Clicks at the given x, 5 below the widget's top. On a slider the x picks the value: the
     * right end gives the maximum and the left end the minimum.
     */
    private static void press(class_437 screen, class_339 widget, int x) {
        Game.drag(screen, x, widget.y + 5, x, widget.y + 5);
    }

    @Test
    void tabsSearchThemeGlobalControlsScrollAndDone() throws Exception {
        // The General tab is shown first, with the Ping row.
        assertTrue(shows("On  Ping"));
        Game.click(screen, "Combat");
        assertTrue(shows("On  CPS"));
        assertFalse(shows("On  Ping"));
        assertEquals(90, Game.widget(screen, "On  CPS").y);
        // One scroll step down moves the rows up by 18, from 90 to 72.
        screen.method_25401(300, 200, 0, -1);
        assertEquals(72, Game.widget(screen, "On  CPS").y);
        ((class_342) Game.widget(screen, "Search")).type("tot");
        assertTrue(shows("On  Totem Counter"));
        assertFalse(shows("On  CPS"));

        // The default MODERN_GLASS theme steps on to DARK_MODE, and the button's label follows it.
        Game.click(screen, "Theme");
        assertEquals(HudTheme.DARK_MODE, WelleFenClient.config.theme);
        assertTrue(shows("Theme: Dark Mode"));
        class_339 scale = Game.widget(screen, "Scale");
        // The global scale slider's right end is 2.0, and the opacity slider's left end is 0.2.
        press(screen, scale, scale.x + scale.width - 1);
        assertEquals(2.0F, WelleFenClient.config.globalScale);
        class_339 opacity = Game.widget(screen, "Opacity");
        press(screen, opacity, opacity.x);
        assertEquals(0.2F, WelleFenClient.config.globalOpacity);
        Game.click(screen, "Snap: On");
        assertFalse(WelleFenClient.config.snapToGrid);
        WelleFenClient.config.elements.get(HudElementType.FPS).x = 200;
        Game.click(screen, "Reset HUD");
        assertEquals(8, WelleFenClient.config.elements.get(HudElementType.FPS).x);

        // Done closes to no screen, since none was open beneath, and writes the theme, scale and
        // snap setting to the file.
        Game.click(screen, "Done");
        assertNull(client.screen);
        String saved = Files.readString(Game.CONFIG);
        assertTrue(saved.contains("DARK_MODE") && saved.contains("\"globalScale\": 2.0") && saved.contains("\"snapToGrid\": false"));
    }

    @Test
    void elementRowTogglesScalesFadesAndResetsOneElement() {
        HudElementSettings ping = WelleFenClient.config.elements.get(HudElementType.PING);
        // The Ping row is the widgets after its toggle: index 1 is its scale slider, 2 its opacity
        // slider and 3 its reset button.
        List<class_339> row = screen.widgets().subList(screen.widgets().indexOf(Game.widget(screen, "On  Ping")), screen.widgets().size());
        Game.click(screen, "On  Ping");
        assertFalse(ping.enabled);
        assertTrue(shows("Off Ping"));
        // The element scale slider reaches 2.5, above the global maximum of 2.0.
        press(screen, row.get(1), row.get(1).x + row.get(1).width - 1);
        assertEquals(2.5F, ping.scale);
        press(screen, row.get(2), row.get(2).x);
        assertEquals(0.2F, ping.opacity);
        // Coordinates keeps 1.0, so the slider changed Ping alone.
        assertEquals(1.0F, WelleFenClient.config.elements.get(HudElementType.COORDINATES).scale);
        HudExample.enterWorld(client);
        // While disabled, Ping is not drawn even in a world.
        assertFalse(client.frame(0, 0).strings.contains("Ping"));

        press(screen, row.get(3), row.get(3).x + 5);
        // Read the entry again, because the reset may leave a new object in the map.
        ping = WelleFenClient.config.elements.get(HudElementType.PING);
        assertTrue(ping.enabled);
        assertEquals(1.0F, ping.scale);
        assertTrue(client.frame(0, 0).strings.contains("Ping"));
    }

    @Test
    void exportThenImportRestoresTheProfileAndFillsWhatAPartialOneLacks() throws Exception {
        WelleFenClient.config.elements.get(HudElementType.FPS).x = 120;
        Game.click(screen, "Export");
        // Export writes the current config, with FPS at x 120, to the profile file.
        assertTrue(Files.readString(Game.PROFILE).contains("\"x\": 120"));
        WelleFenClient.config.theme = HudTheme.PVP;
        WelleFenClient.config.elements.remove(HudElementType.FPS);
        Game.click(screen, "Import");
        // Import restores the exported theme and FPS entry and saves them to the config file too.
        assertEquals(HudTheme.MODERN_GLASS, WelleFenClient.config.theme);
        assertEquals(120, WelleFenClient.config.elements.get(HudElementType.FPS).x);
        assertTrue(Files.readString(Game.CONFIG).contains("\"x\": 120"));

        // A partial profile holding only a theme and one BIOME field.
        Files.writeString(Game.PROFILE, "{\"theme\": \"PVP\", \"elements\": {\"BIOME\": {\"x\": 50}}}");
        Game.click(screen, "Import");
        assertEquals(HudTheme.PVP, WelleFenClient.config.theme);
        assertTrue(shows("Theme: PvP"));
        assertEquals(50, WelleFenClient.config.elements.get(HudElementType.BIOME).x);
        // Fields the profile lacks take defaults: BIOME keeps width 90, and the absent FPS returns
        // to x 8 instead of 120, so the import replaces the whole config. All 16 elements remain.
        assertEquals(90, WelleFenClient.config.elements.get(HudElementType.BIOME).width);
        assertEquals(8, WelleFenClient.config.elements.get(HudElementType.FPS).x);
        assertEquals(16, WelleFenClient.config.elements.size());
    }

    @Test
    void customCrosshairHidesTheGamesOwnUntilSwitchedOff() {
        HudExample.enterWorld(client);
        // Shows no screen, leaving only the HUD to draw.
        client.method_1507(null);
        int x = client.width / 2;
        int y = client.height / 2;
        int accent = WelleFenClient.config.accentColor();
        // The custom crosshair draws the accent 5 left of centre, and the centre is not plain
        // white.
        assertEquals(accent, client.frame(0, 0).image.getRGB(x - 5, y));
        assertFalse(client.frame(0, 0).image.getRGB(x, y) == 0xFFFFFFFF);

        HudExample.openConfigScreen(client);
        screen = client.screen;
        Game.click(screen, "Visual");
        Game.click(screen, "On  Custom Crosshair");
        Game.click(screen, "Done");
        // Once switched off, the centre is white again and the accent mark is gone.
        assertEquals(0xFFFFFFFF, client.frame(0, 0).image.getRGB(x, y));
        assertFalse(client.frame(0, 0).image.getRGB(x - 5, y) == accent);
    }
}
