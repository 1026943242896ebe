/*
 * Checks what the in-game HUD draws, reading the text lists and pixels of rendered frames after
 * each test sets the player, connection, keys and config by hand. Each test begins with a fresh
 * config and a player in a world, so every element sits at its default place.
 */
package com.wellefen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.HudTheme;
import com.wellefen.client.config.WelleFenConfig;
import com.wellefen.client.hud.HudElementType;
import com.wellefen.client.render.HudPalette;
import com.wellefen.client.render.WelleFenRenderer;

import example.HudExample;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    private class_310 client;
    private class_746 player;

    @BeforeEach
    void start() throws Exception {
        client = Game.fresh();
        player = HudExample.enterWorld(client);
    }

    /**
     * Builds a one-item stack with the given maximum damage and damage already taken.
     */
    private static class_1799 stack(int maxDamage, int damage) {
        class_1799 stack = new class_1799(new class_1792(maxDamage), 1);
        stack.damage = damage;
        return stack;
    }

    /**
     * Draws a whole new frame on each call, so every reading reflects the config at that moment.
     */
    private int pixel(int x, int y) {
        return client.frame(0, 0).image.getRGB(x, y);
    }

    @Test
    void infoReadoutsAreDrawnAtEachElementsPlaceAndScale() {
        client.fps = 60;
        client.connection = new class_634();
        // Ping comes from the connection's player entry under this player's method_5667 value.
        client.connection.players.put(player.method_5667(), new class_640(35));
        player.x = 1.5;
        player.y = 64;
        player.z = -2.5;
        player.facing = class_2350.SOUTH;
        List<String> strings = client.frame(0, 0).strings;
        // Coordinates are floored: 1.5 reads 1 and -2.5 reads -3, where rounding would give 2 and
        // -2.
        for (String text : List.of("FPS", "60", "Ping", "35 ms", "XYZ", "1 / 64 / -3", "Facing", "SOUTH", "Biome", "plains", "Clock")) {
            assertTrue(strings.contains(text), text);
        }

        HudElementSettings fps = WelleFenClient.config.elements.get(HudElementType.FPS);
        fps.x = 300;
        fps.y = 300;
        fps.scale = 2.0F;
        WelleFenClient.config.globalScale = 1.5F;
        int accent = WelleFenClient.config.accentColor();
        // The accent is found at offset 265 but not at 275. That fits the 90-wide panel drawn at 2
        // × 1.5 = 3 times size, which is 270 pixels.
        assertEquals(accent, pixel(300 + 265, 302));
        assertFalse(pixel(300 + 275, 302) == accent);

        // With field_1842 set, nothing is drawn.
        client.field_1690.field_1842 = true;
        assertTrue(client.frame(0, 0).strings.isEmpty());
        client.field_1690.field_1842 = false;
        // Without a player, nothing is drawn either.
        client.field_1724 = null;
        assertTrue(client.frame(0, 0).strings.isEmpty());
    }

    @Test
    void panelOpacityFollowsSettingsWithAFloor() {
        WelleFenConfig config = WelleFenClient.config;
        HudElementSettings settings = config.elements.get(HudElementType.FPS);
        settings.opacity = 0.5F;
        // An element opacity of 0.5 gives a background alpha of 107.
        assertEquals(107, HudPalette.from(config, settings).background() >>> 24);
        config.globalOpacity = 0.2F;
        // A global 0.2 would take 107 down to about 21, but the alpha holds at a floor of 32, and
        // the text stays fully opaque.
        assertEquals(32, HudPalette.from(config, settings).background() >>> 24);
        assertEquals(0xFF, HudPalette.from(config, settings).text() >>> 24);
    }

    @Test
    void clicksCountOncePerPressWithinOneSecondAndSpeedIsHorizontal() throws Exception {
        // Key 0 held across two ticks still counts once, so its second press plus key 1's press
        // give 2 | 1.
        client.key(0, true);
        client.tick();
        client.tick();
        client.key(0, false);
        client.tick();
        client.key(0, true);
        client.key(1, true);
        player.x += 0.3;
        player.y += 5;
        // Speed uses x and z only: √(0.3² + 0.4²) = 0.5 a tick reads 10.00, twenty times that, and
        // the 5-block climb is ignored.
        player.z += 0.4;
        client.tick();
        assertTrue(client.frame(0, 0).strings.containsAll(List.of("CPS", "2 | 1", "BPS", "10.00")));
        // Clicks older than a second stop counting, and a player who has not moved reads 0.00.
        Thread.sleep(1100);
        client.tick();
        assertTrue(client.frame(0, 0).strings.containsAll(List.of("0 | 0", "0.00")));
    }

    @Test
    void inventoryReadoutsSumEverySlot() {
        player.mainHand = stack(250, 150);
        player.inventory.slots[0] = new class_1799(class_1802.field_8288, 1);
        // Slots 0 and 35 both count, giving Totems 2.
        player.inventory.slots[35] = new class_1799(class_1802.field_8288, 1);
        player.inventory.slots[1] = new class_1799(class_1802.field_8107, 64);
        player.inventory.slots[2] = new class_1799(class_1802.field_8107, 3);
        // Arrows sums the two field_8107 stacks, 64 + 3 = 67, and shows the field_8236 count of 5
        // beside it.
        player.inventory.slots[3] = new class_1799(class_1802.field_8236, 5);
        List<String> strings = client.frame(0, 0).strings;
        // A maximum of 250 less 150 damage leaves 100, which is 40% of 250.
        assertTrue(strings.containsAll(List.of("Item", "100/250 40%", "Totems", "2", "Arrows", "67 | 5")));

        // A separate renderer over the client's own elements and input, used to read one element's
        // text directly.
        WelleFenRenderer renderer = new WelleFenRenderer(WelleFenClient.elements, WelleFenClient.input);
        player.mainHand = class_1799.EMPTY;
        assertEquals("Item: empty", renderer.textFor(client, HudElementType.ITEM_DURABILITY));
        player.mainHand = stack(0, 0);
        // A maximum damage of 0 counts as not damageable.
        assertEquals("Item: not damageable", renderer.textFor(client, HudElementType.ITEM_DURABILITY));
    }

    @Test
    void armorPanelsShowWornPiecesAndDurability() {
        assertTrue(client.frame(0, 0).strings.contains("No armor equipped"));
        player.equipment.put(class_1304.field_6169, stack(100, 80));
        player.equipment.put(class_1304.field_6166, stack(0, 0));
        List<String> strings = client.frame(0, 0).strings;
        assertFalse(strings.contains("No armor equipped"));
        // A maximum of 100 with 80 damage leaves 20, shown as 20%.
        assertTrue(strings.containsAll(List.of("20%", "C", "L", "100%")));
        assertFalse(strings.contains("H"));
        // The helmet card's bar starts at 12,38 inside the Armor Durability panel; 20% is red.
        WelleFenClient.config.elements.get(HudElementType.ARMOR_DURABILITY).y = 300;
        // The panel keeps its default x of 8 and moves to y 300, so the bar's first pixel is at
        // 20,338.
        assertEquals(0xFFFF5E5E, pixel(8 + 12, 300 + 38));
    }

    @Test
    void potionEffectsShowUpToFour() {
        assertTrue(client.frame(0, 0).strings.contains("No active effects"));
        for (int i = 1; i <= 5; i++) {
            class_1291 effect = new class_1291(class_2561.method_43470("Effect " + i));
            // Each effect lasts i × 600 + 19 ticks. Effect 1 has 619 ticks, shown as 30s, and
            // effect 4 has 2419, shown as 120s, so seconds are rounded down.
            player.effects.add(new class_1293(new class_6880<>(class_2960.method_60655("minecraft", "e" + i), effect), i * 20 * 30 + 19));
        }
        List<String> strings = client.frame(0, 0).strings;
        assertTrue(strings.containsAll(List.of("Effect 1", "30s", "Effect 4", "120s")));
        // Only four of the five effects are listed.
        assertFalse(strings.contains("Effect 5"));
        assertFalse(strings.contains("No active effects"));
    }

    @Test
    void heldKeysAreLitInTheAccentColour() {
        int accent = WelleFenClient.config.accentColor();
        // Keystrokes at 160,8; W's key at 33,7 inside it, A's at 7,31.
        assertFalse(pixel(160 + 40, 8 + 14) == accent);
        // Holding keys 87 and 32 lights the W key and the key at offset 40,62, while A's key stays
        // unlit.
        client.key(87, true);
        client.key(32, true);
        assertEquals(accent, pixel(160 + 40, 8 + 14));
        assertEquals(accent, pixel(160 + 40, 8 + 62));
        assertFalse(pixel(160 + 14, 8 + 38) == accent);
    }

    @Test
    void themesSetTheAccentAndCustomUsesTheConfigColours() {
        WelleFenConfig config = WelleFenClient.config;
        config.theme = HudTheme.PVP;
        // With PVP, the pixel 5 left of the screen centre takes that theme's accent.
        assertEquals(HudTheme.PVP.accent(), pixel(client.width / 2 - 5, client.height / 2));
        config.theme = HudTheme.CUSTOM;
        config.customAccent = 0xFF00FF00;
        config.customBackground = 0x12345678;
        // CUSTOM takes customAccent there and at 20,8 on the FPS panel, and takes customBackground
        // unchanged, alpha included.
        assertEquals(0xFF00FF00, pixel(client.width / 2 - 5, client.height / 2));
        assertEquals(0xFF00FF00, pixel(20, 8));
        assertEquals(0x12345678, config.backgroundColor());
        config.theme = HudTheme.DARK_MODE;
        // Other themes give their own background and text colours, not the custom ones.
        assertEquals(HudTheme.DARK_MODE.background(), config.backgroundColor());
        assertEquals(HudTheme.DARK_MODE.text(), config.textColor());
    }
}
