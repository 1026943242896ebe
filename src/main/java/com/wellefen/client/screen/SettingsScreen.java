/*
 * Builds a settings screen with a category sidebar, a search box, global controls (theme, scale,
 * opacity and snap) and a row of per-element controls. Rows appear for each element type in the
 * chosen category whose label matches the search. rebuild recreates every widget whenever a tab,
 * the search text, scrolling, a toggle, a reset or an import changes what is shown. Toggles,
 * sliders and the theme and snap buttons save as they change, and closing saves once more before
 * returning to the parent. Export and import write and read one profile file in the loader's
 * config directory.
 */
package com.wellefen.client.screen;

import com.wellefen.client.WelleFenClient;
import com.wellefen.client.config.HudCategory;
import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.config.HudTheme;
import com.wellefen.client.hud.HudElementType;

import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

public final class SettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Recreated on every rebuild. The typed text survives because it is mirrored into searchQuery
     * and written back into the new box.
     */
    private class_342 search;
    private HudCategory category = HudCategory.GENERAL;
    private String searchQuery = "";
    /**
     * Pixels the row list is shifted upward. The mouse wheel changes it; choosing a tab or typing
     * a search resets it to 0.
     */
    private int scroll;
    private int contentX;
    private int contentWidth;
    /**
     * Y of the first row: 132 on screens narrower than 520, where the global controls may wrap
     * onto extra lines, and 90 otherwise.
     */
    private int rowsTop;

    public SettingsScreen(class_437 parent) {
        super(class_2561.method_43470("HUD+ Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.rebuild();
    }

    private void rebuild() {
        // Removes the existing widgets first so each rebuild starts empty instead of stacking
        // copies.
        this.method_37067();
        // Example at width 400: sidebar 100, contentX 108 and contentWidth max(120, 400-108-8) =
        // 284. The action buttons are min(70, max(54, 94)) = 70 wide.
        int sidebar = this.sidebarWidth();
        this.contentX = sidebar + 8;
        this.contentWidth = Math.max(120, this.field_22789 - this.contentX - 8);
        this.rowsTop = this.field_22789 < 520 ? 132 : 90;
        int actionWidth = Math.min(70, Math.max(54, (this.field_22789 - 24) / 4));
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Editor"), button -> class_310.method_1551().method_1507(new HudEditorScreen(this)))
            .method_46434(Math.max(8, this.field_22789 - actionWidth * 2 - 14), 8, actionWidth, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Open the drag-and-drop HUD editor.")))
            .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419()).method_46434(Math.max(8, this.field_22789 - actionWidth - 8), 8, actionWidth, 20).method_46431());

        int y = 36;
        // Adds one tab per category, stacked 24 px apart. Choosing a tab resets scroll because the
        // set of rows changes.
        for (HudCategory tab : HudCategory.values()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(tab.label()), button -> {
                this.category = tab;
                this.scroll = 0;
                this.rebuild();
            }).method_46434(8, y, Math.max(52, sidebar - 16), 20).method_46431());
            y += 24;
        }

        this.search = new class_342(this.field_22793, this.contentX, 34, this.contentWidth, 20, class_2561.method_43470("Search"));
        this.search.method_47404(class_2561.method_43470("Search settings"));
        this.search.method_1852(this.searchQuery);
        // Each edit rebuilds the whole screen, including this box, so the query is stored first
        // for the new box to pick up.
        this.search.method_1863(value -> {
            this.searchQuery = value;
            this.scroll = 0;
            this.rebuild();
        });
        this.method_37063(this.search);

        // Global controls flow left to right from contentX and wrap 24 px down when the next one
        // would come within 8 px of the right edge. Each check uses a fixed width for the next
        // control, not the width it is then built with.
        int controlY = 60;
        int controlX = this.contentX;
        int gap = 6;
        int themeWidth = Math.min(150, this.contentWidth);
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Theme: " + WelleFenClient.config.theme.label()), button -> {
            HudTheme[] values = HudTheme.values();
            // Cycles through the themes in declaration order, wrapping from the last back to the
            // first.
            WelleFenClient.config.theme = values[(WelleFenClient.config.theme.ordinal() + 1) % values.length];
            WelleFenClient.saveConfig();
            this.rebuild();
        }).method_46434(controlX, controlY, themeWidth, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Cycle HUD+ visual theme.")))
            .method_46431());
        controlX += themeWidth + gap;
        if (controlX + 110 > this.field_22789 - 8) {
            controlX = this.contentX;
            controlY += 24;
        }
        // Example: contentWidth 284 gives min(118, max(84, 94)) = 94.
        int sliderWidth = Math.min(118, Math.max(84, this.contentWidth / 3));
        this.method_37063(new SettingSlider(controlX, controlY, sliderWidth, 20, "Scale", 0.50, 2.00, () -> WelleFenClient.config.globalScale, value -> {
            WelleFenClient.config.globalScale = (float) value;
            WelleFenClient.saveConfig();
        }));
        controlX += sliderWidth + gap;
        if (controlX + sliderWidth > this.field_22789 - 8) {
            controlX = this.contentX;
            controlY += 24;
        }
        this.method_37063(new SettingSlider(controlX, controlY, sliderWidth, 20, "Opacity", 0.20, 1.00, () -> WelleFenClient.config.globalOpacity, value -> {
            WelleFenClient.config.globalOpacity = (float) value;
            WelleFenClient.saveConfig();
        }));
        controlX += sliderWidth + gap;
        if (controlX + 88 > this.field_22789 - 8) {
            controlX = this.contentX;
            controlY += 24;
        }
        this.method_37063(class_4185.method_46430(class_2561.method_43470(WelleFenClient.config.snapToGrid ? "Snap: On" : "Snap: Off"), button -> {
            WelleFenClient.config.snapToGrid = !WelleFenClient.config.snapToGrid;
            WelleFenClient.saveConfig();
            this.rebuild();
        }).method_46434(controlX, controlY, Math.min(90, this.contentWidth), 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Snap editor movement to the configured grid.")))
            .method_46431());
        // Resets every element, then rebuilds the shared element list and this screen, so the rows
        // show the restored values.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset HUD"), button -> {
            WelleFenClient.config.resetAllElements();
            WelleFenClient.elements.rebuild();
            this.rebuild();
        }).method_46434(Math.max(this.contentX, this.field_22789 - 178), this.field_22790 - 28, Math.min(90, Math.max(54, this.field_22789 - this.contentX - 86)), 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Restore default element positions and sizes.")))
            .method_46431());
        // Sits 52 px above the bottom of the sidebar but never above y 140. Import sits one row
        // below it.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Export"), button -> this.exportProfile())
            .method_46434(8, Math.max(140, this.field_22790 - 52), Math.max(52, sidebar - 16), 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Write a profile JSON next to the main config.")))
            .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Import"), button -> this.importProfile())
            .method_46434(8, Math.max(164, this.field_22790 - 28), Math.max(52, sidebar - 16), 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Load the exported HUD+ profile JSON.")))
            .method_46431());

        this.rebuildRows();
    }

    private void rebuildRows() {
        // Matching is a case-insensitive substring test on the label, so an empty query matches
        // every element.
        String query = this.searchQuery.toLowerCase(Locale.ROOT);
        int x = this.contentX;
        int y = this.rowsTop - this.scroll;
        int rowWidth = this.contentWidth;
        // Below 470 px each row takes two lines, 48 px in all: the toggle and Reset, then the two
        // sliders. Wider rows hold all four controls on one 24 px line.
        boolean compact = rowWidth < 470;
        for (HudElementType type : HudElementType.values()) {
            if (type.category() != this.category || !type.label().toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            // Rows scrolled above the list still advance the layout so later rows keep their positions.
            if (y < this.rowsTop - 30) {
                y += compact ? 48 : 24;
                continue;
            }
            // Stops at the first row that would start below height-34, leaving the bottom clear
            // for the Reset HUD button.
            if (y > this.field_22790 - 34) {
                break;
            }

            HudElementSettings settings = WelleFenClient.config.elements.get(type);
            // Example: compact rowWidth 284 gives max(120, 214) = 214. A wide rowWidth of 600
            // gives min(170, max(120, 200)) = 170.
            int toggleWidth = compact ? Math.max(120, rowWidth - 70) : Math.min(170, Math.max(120, rowWidth / 3));
            this.method_37063(class_4185.method_46430(class_2561.method_43470((settings.enabled ? "On  " : "Off ") + type.label()), button -> {
                // The lambda captures this element's settings object and edits it directly. The
                // rebuild then refreshes the On/Off label.
                settings.enabled = !settings.enabled;
                WelleFenClient.saveConfig();
                this.rebuild();
            }).method_46434(x, y, toggleWidth, 20)
                .method_46436(class_7919.method_47407(class_2561.method_43470("Enable or disable " + type.label() + ".")))
                .method_46431());

            if (compact) {
                this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
                    // The rebuild matters because each slider takes its position from the getter
                    // only when it is built. Without it, the sliders would keep showing the old
                    // values.
                    WelleFenClient.config.resetElement(type);
                    this.rebuild();
                }).method_46434(x + toggleWidth + 6, y, Math.min(62, rowWidth - toggleWidth - 6), 20)
                    .method_46436(class_7919.method_47407(class_2561.method_43470("Reset only " + type.label() + ".")))
                    .method_46431());
                // Example: rowWidth 284 makes both sliders (284-6)/2 = 139 wide.
                int sliderW = Math.max(78, (rowWidth - 6) / 2);
                // The per-element scale runs from 0.50 to 2.50, a wider range than the global
                // slider's 0.50 to 2.00.
                this.method_37063(new SettingSlider(x, y + 24, sliderW, 20, "Scale", 0.50, 2.50, () -> settings.scale, value -> {
                    settings.scale = (float) value;
                    WelleFenClient.saveConfig();
                }));
                this.method_37063(new SettingSlider(x + sliderW + 6, y + 24, Math.max(78, rowWidth - sliderW - 6), 20, "Opacity", 0.20, 1.00, () -> settings.opacity, value -> {
                    settings.opacity = (float) value;
                    WelleFenClient.saveConfig();
                }));
                y += 48;
            } else {
                // Example: rowWidth 600 with toggle 170 gives min(112, (600-170-76)/2 = 177) =
                // 112. Reset then goes at x+170+224+20, pulled back to width-70 if that would run
                // off screen.
                int sliderW = Math.min(112, Math.max(82, (rowWidth - toggleWidth - 76) / 2));
                this.method_37063(new SettingSlider(x + toggleWidth + 8, y, sliderW, 20, "Scale", 0.50, 2.50, () -> settings.scale, value -> {
                    settings.scale = (float) value;
                    WelleFenClient.saveConfig();
                }));
                this.method_37063(new SettingSlider(x + toggleWidth + sliderW + 14, y, sliderW, 20, "Opacity", 0.20, 1.00, () -> settings.opacity, value -> {
                    settings.opacity = (float) value;
                    WelleFenClient.saveConfig();
                }));
                this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
                    WelleFenClient.config.resetElement(type);
                    this.rebuild();
                }).method_46434(Math.min(this.field_22789 - 70, x + toggleWidth + sliderW * 2 + 20), y, 62, 20)
                    .method_46436(class_7919.method_47407(class_2561.method_43470("Reset only " + type.label() + ".")))
                    .method_46431());
                y += 24;
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int sidebar = this.sidebarWidth();
        // Draws a near-opaque backdrop, then a darker sidebar and the content panel, then the bold
        // title and the category heading. The superclass call last draws the widgets on top.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xF0000000);
        context.method_25294(0, 0, sidebar, this.field_22790, 0xFF050505);
        context.method_25294(sidebar, 0, this.field_22789, this.field_22790, 0xFF0A0A0A);
        context.method_27535(this.field_22793, class_2561.method_43470("HUD+").method_27692(class_124.field_1067), 12, 12, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470(this.category.label()), this.contentX, 14, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel step moves 18 px, and scrolling up stops at 0. Example: verticalAmount -1
        // from scroll 0 gives 18, and the rebuild shifts the rows up 18 px.
        this.scroll = Math.max(0, this.scroll - (int) (verticalAmount * 18));
        this.rebuild();
        return true;
    }

    @Override
    public void method_25419() {
        // Saves before returning to the screen that opened this one.
        WelleFenClient.saveConfig();
        class_310.method_1551().method_1507(this.parent);
    }

    private void exportProfile() {
        try {
            // Any exception from the export is caught and dropped, leaving the screen unchanged
            // with no message.
            WelleFenClient.config.exportProfile(this.profilePath());
        } catch (Exception ignored) {
        }
    }

    private void importProfile() {
        try {
            // rebuild runs only when the import completes without an exception, so on failure the
            // widgets keep their previous values.
            WelleFenClient.config.importProfile(this.profilePath());
            this.rebuild();
        } catch (Exception ignored) {
        }
    }

    private Path profilePath() {
        // Export and import both use this one fixed file, so an import reads whatever the last
        // export or any replacement left there.
        return FabricLoader.getInstance().getConfigDir().resolve("wellefen-profile.json");
    }

    private int sidebarWidth() {
        // A quarter of the width, held between 72 and 108. Example: width 300 gives 75 and width
        // 800 gives 108.
        return Math.max(72, Math.min(108, this.field_22789 / 4));
    }
}
