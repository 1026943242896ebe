/*
 * Drives the HUD editor through Game's mouse helpers and checks the FPS and Keystrokes settings it
 * changes, both in WelleFenClient.config and in the saved file. Each test starts from a fresh
 * config, so FPS begins at its default 8,8.
 */
package com.wellefen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.hud.HudElementType;
import com.wellefen.client.screen.HudEditorScreen;
import com.wellefen.client.screen.SettingsScreen;

import example.HudExample;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditorTest {
    private class_310 client;
    /**
     * This is the live FPS entry of the config map, and the editor's drags change this object in
     * place.
     */
    private HudElementSettings fps;

    @BeforeEach
    void start() throws Exception {
        client = Game.fresh();
        fps = WelleFenClient.config.elements.get(HudElementType.FPS);
    }

    /**
     * Presses and releases key 344 in a world, then ticks, and returns whatever screen the tick
     * leaves open.
     */
    private class_437 openWithKey() {
        HudExample.enterWorld(client);
        client.key(344, true);
        client.key(344, false);
        client.tick();
        return client.screen;
    }

    @Test
    void rightShiftOpensTheEditorOnTheNextTick() {
        // Key 340 with a tick opens nothing.
        client.key(340, true);
        client.tick();
        assertNull(client.screen);
        class_437 editor = openWithKey();
        assertInstanceOf(HudEditorScreen.class, editor);
        List<String> strings = client.frame(0, 0).strings;
        assertTrue(strings.containsAll(List.of("HUD+ Editor", "Settings", "Snap On", "Reset HUD", "Done")));
        // With a world the frame holds the text FPS twice, while the no-world test below finds
        // none.
        assertEquals(2, strings.stream().filter("FPS"::equals).count());
    }

    @Test
    void dragSnapsToTheGridAndStaysOnScreenBelowTheToolbar() {
        class_437 editor = openWithKey();
        // From 8,8 the drag moves by 43,60 to 51,68, which snaps to 48,72.
        Game.drag(editor, 10, 10, 53, 70);
        assertEquals(48, fps.x);
        assertEquals(72, fps.y);
        // Dragged far right and up, the box stops with x at width minus 90 and its top at 32,
        // under the toolbar.
        Game.drag(editor, 50, 74, 2000, 5);
        assertEquals(client.width - 90, fps.x);
        assertEquals(32, fps.y);

        Game.click(editor, "Snap On");
        assertFalse(WelleFenClient.config.snapToGrid);
        // With snapping off, a move of -3,+5 lands exactly, and y is 32 + 5 = 37.
        Game.drag(editor, fps.x + 2, 40, fps.x - 1, 45);
        assertEquals(client.width - 93, fps.x);
        assertEquals(37, fps.y);
        assertTrue(client.frame(0, 0).strings.contains("Snap Off"));
    }

    @Test
    void cornerPullResizesOnTheGridDownToEachTypesMinimum() {
        class_437 editor = openWithKey();
        // Pulling the lower-right corner in by 56,10 stops at FPS's minimum of 42 by 16.
        Game.drag(editor, 96, 20, 40, 10);
        assertEquals(42, fps.width);
        assertEquals(16, fps.height);
        // From the new corner at 50,24 the pull adds 37,20, and 79 by 36 snaps to 80 by 40.
        Game.drag(editor, 48, 22, 85, 42);
        assertEquals(80, fps.width);
        assertEquals(40, fps.height);

        HudElementSettings keys = WelleFenClient.config.elements.get(HudElementType.KEYSTROKES);
        // Keystrokes, at 160,8 and 86 wide, is grabbed at its corner and pulled far in, yet stays
        // 86 wide, its default width.
        Game.drag(editor, 244, 88, 170, 20);
        assertEquals(86, keys.width);
        assertEquals(82, keys.height);
    }

    @Test
    void toolbarResetsOpensSettingsAndDoneSaves() throws Exception {
        class_437 editor = openWithKey();
        // From 8,8 a move of 90,90 reaches 98,98 and snaps to 96,96, the y the saved file shows
        // later.
        Game.drag(editor, 10, 10, 100, 100);
        Game.click(editor, "Reset HUD");
        assertEquals(8, WelleFenClient.config.elements.get(HudElementType.FPS).y);
        // Read the entry again, because the reset may put a new object in the map that the old
        // reference would not follow.
        fps = WelleFenClient.config.elements.get(HudElementType.FPS);
        Game.drag(editor, 10, 10, 100, 100);
        // The settings screen opened here returns to the editor on Done, and the editor's own Done
        // closes to no screen and saves.
        Game.click(editor, "Settings");
        assertInstanceOf(SettingsScreen.class, client.screen);
        Game.click(client.screen, "Done");
        assertEquals(editor, client.screen);
        Game.click(editor, "Done");
        assertNull(client.screen);
        assertTrue(Files.readString(Game.CONFIG).contains("\"y\": 96"));
    }

    @Test
    void editorOpenedFromSettingsWithoutAWorldDrawsBoxesOnly() throws Exception {
        // The editor is opened without enterWorld, through the settings screen's Editor button.
        HudExample.openConfigScreen(client);
        class_437 settings = client.screen;
        Game.click(settings, "Editor");
        class_437 editor = client.screen;
        List<String> strings = client.frame(0, 0).strings;
        assertTrue(strings.contains("HUD+ Editor"));
        assertFalse(strings.contains("FPS"));
        // FPS's box: a light border at its lower edge, the dark backdrop inside.
        assertTrue((client.frame(0, 0).image.getRGB(50, 21) & 0xFF) > 0x80);
        assertTrue((client.frame(0, 0).image.getRGB(50, 15) & 0xFF) < 0x20);
        Game.drag(editor, 10, 10, 100, 100);
        Game.click(editor, "Done");
        // Done from an editor opened in settings returns to that settings screen and still saves
        // the dragged x of 96.
        assertEquals(settings, client.screen);
        assertTrue(Files.readString(Game.CONFIG).contains("\"x\": 96"));
    }
}
