/*
 * Helpers for the tests: fresh deletes both saved files before starting the mod, so each test sees
 * a first start. click and drag feed a screen the same three calls in fixed order, so a click is
 * just a drag that goes nowhere.
 */
package com.wellefen.client;

import example.HudExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;

/**
 * Starts the mod on the stand-in game and works its screens as a player would.
 */
final class Game {
    /**
     * Both paths sit in Fabric's config folder, and the tests read them to check what the mod
     * saved or exported.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("wellefen.json");
    static final Path PROFILE = FabricLoader.getInstance().getConfigDir().resolve("wellefen-profile.json");

    private Game() {
    }

    /** A first start: no config files. */
    static class_310 fresh() throws IOException {
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(PROFILE);
        return HudExample.start();
    }

    static class_339 widget(class_437 screen, String label) {
        // Matches by label prefix, so "Theme" finds "Theme: Dark Mode". The first match in widget
        // order wins, and a label with no match throws.
        return screen.widgets().stream().filter(w -> w.message().getString().startsWith(label)).findFirst().orElseThrow();
    }

    static void click(class_437 screen, String label) {
        class_339 widget = widget(screen, label);
        // A click is a zero-length drag at the widget's centre.
        drag(screen, widget.x + widget.width / 2, widget.y + widget.height / 2, widget.x + widget.width / 2, widget.y + widget.height / 2);
    }

    static void drag(class_437 screen, double fromX, double fromY, double toX, double toY) {
        // The calls go in this order: method_25402 at the start, then method_25403 at the end with
        // the whole offset in one step, then method_25406 at the end.
        screen.method_25402(new class_11909(fromX, fromY), false);
        screen.method_25403(new class_11909(toX, toY), toX - fromX, toY - fromY);
        screen.method_25406(new class_11909(toX, toY));
    }
}
