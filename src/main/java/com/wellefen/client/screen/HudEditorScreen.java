/*
 * Runs a full-screen editor that shows the enabled HUD elements as boxes. The crosshair is left
 * out, and live previews appear once a player and world exist. A box can be dragged to move it or
 * pulled at its lower-right corner to resize it. A mouse press picks an element with hit and
 * records the pointer offset and the starting size. Each later drag event then rewrites either x/y
 * or width/height in the shared WelleFenClient.config element settings, clamped to the screen and
 * to the per-type minimums, and saves the config. Positions are screen pixels, while width and
 * height are stored unscaled and multiplied by the element scale and the global scale whenever
 * they are drawn, dragged or hit-tested.
 */
package com.wellefen.client.screen;

import com.wellefen.client.WelleFenClient;
import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.hud.HudElementType;
import com.wellefen.client.render.WelleFenRenderer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class HudEditorScreen extends class_437 {
    private final class_437 parent;
    /**
     * Draws the previews inside the editor from the same element list and input state that
     * WelleFenClient holds.
     */
    private final WelleFenRenderer previewRenderer = new WelleFenRenderer(WelleFenClient.elements, WelleFenClient.input);
    /**
     * Holds the element under the last press, or null. It stays set after release, so the box
     * keeps its accent highlight until a later press lands elsewhere.
     */
    private HudElementType selected;
    /**
     * Decided once per press: true when the press landed in the resize handle area. Until release
     * clears it, drags change size instead of position.
     */
    private boolean resizing;
    /**
     * Pointer position minus the element origin at press time, so a moved element keeps the same
     * spot under the cursor instead of jumping its corner there.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Pointer position and unscaled size captured at press. Resize drags add the pointer delta,
     * divided by the element scale, to these starting values.
     */
    private int resizeStartX;
    private int resizeStartY;
    private int resizeStartWidth;
    private int resizeStartHeight;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD+ Editor"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Lays out four equal buttons centred at the top. Example: width 320 gives gap 4 and
        // button width max(52, min(78, (320-32-12)/4 = 69)) = 69, so the toolbar is 69*4+12 = 288
        // wide and starts at (320-288)/2 = 16.
        int gap = this.field_22789 < 360 ? 4 : 8;
        int buttonWidth = Math.max(52, Math.min(78, (this.field_22789 - 32 - gap * 3) / 4));
        int toolbarWidth = buttonWidth * 4 + gap * 3;
        // When the toolbar is wider than the screen, x is held at 8 so the row starts at the left
        // margin instead of off-screen.
        int x = Math.max(8, (this.field_22789 - toolbarWidth) / 2);
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Settings"), button -> class_310.method_1551().method_1507(new SettingsScreen(this)))
            .method_46434(x, 8, buttonWidth, 20)
            .method_46431());
        x += buttonWidth + gap;
        // The button text is fixed when the button is built, so after the flag flips method_41843
        // is called to rebuild the toolbar with the new label. The grid overlay follows the flag
        // on the next frame.
        this.method_37063(class_4185.method_46430(class_2561.method_43470(WelleFenClient.config.snapToGrid ? "Snap On" : "Snap Off"), button -> {
            WelleFenClient.config.snapToGrid = !WelleFenClient.config.snapToGrid;
            WelleFenClient.saveConfig();
            this.method_41843();
        }).method_46434(x, 8, buttonWidth, 20).method_46431());
        x += buttonWidth + gap;
        // Also clears the selection, so no element keeps the highlight after every position has
        // been reset.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset HUD"), button -> {
            WelleFenClient.config.resetAllElements();
            this.selected = null;
        }).method_46434(x, 8, buttonWidth, 20).method_46431());
        x += buttonWidth + gap;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419()).method_46434(x, 8, buttonWidth, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws a mostly opaque dark backdrop first and then the grid, so the grid lines sit
        // beneath the previews and boxes.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xE0000000);
        this.drawGrid(context);

        class_310 client = class_310.method_1551();
        // Only enabled elements are drawn. The crosshair is skipped here and in hit, so it can be
        // neither seen nor moved in this editor.
        for (HudElementType type : WelleFenClient.elements.enabled()) {
            HudElementSettings settings = WelleFenClient.config.elements.get(type);
            if (type != HudElementType.CROSSHAIR) {
                // Previews read the player and world, so before both exist only the boxes are drawn.
                if (client.field_1724 != null && client.field_1687 != null) {
                    this.previewRenderer.renderElement(context, client, type, settings);
                }
                // Drawn after the preview so the outline and handle stay visible on top of it.
                this.drawBounds(context, type, settings, type == this.selected);
            }
        }

        context.method_27534(this.field_22793, class_2561.method_43470("HUD+ Editor"), this.field_22789 / 2, 34, WelleFenClient.config.accentColor());
        context.method_27535(this.field_22793, class_2561.method_43470("Drag elements. Pull the lower-right corner to resize."), 8, this.field_22790 - 18, 0xFFE6E6E6);
        // The superclass call comes last, so the toolbar buttons draw above the previews and
        // boxes.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Every press replaces the selection, so clicking empty space deselects. When nothing is
        // hit, the event passes to the superclass, where the toolbar buttons can handle it.
        this.selected = this.hit(click.comp_4798(), click.comp_4799());
        if (this.selected != null) {
            HudElementSettings settings = WelleFenClient.config.elements.get(this.selected);
            this.resizing = this.nearResizeHandle(settings, click.comp_4798(), click.comp_4799());
            // Example: a press at (110, 60) on an element at (100, 50) gives offsets (10, 10).
            // Dragging to (200, 90) then places the element at (190, 80), before snapping and
            // clamping.
            this.dragOffsetX = (int) click.comp_4798() - settings.x;
            this.dragOffsetY = (int) click.comp_4799() - settings.y;
            this.resizeStartX = (int) click.comp_4798();
            this.resizeStartY = (int) click.comp_4799();
            this.resizeStartWidth = settings.width;
            this.resizeStartHeight = settings.height;
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        // With no selection, the drag is left to the superclass.
        if (this.selected == null) {
            return super.method_25403(click, offsetX, offsetY);
        }
        HudElementSettings settings = WelleFenClient.config.elements.get(this.selected);
        if (this.resizing) {
            // Resizing works from the press-time size and pointer, not from per-event deltas, so
            // rounding does not pile up. Example: start width 100, scale 2, pointer 30 px right
            // gives 100 + round(15) = 115.
            float scale = this.elementScale(settings);
            int newWidth = this.resizeStartWidth + Math.round(((int) click.comp_4798() - this.resizeStartX) / scale);
            int newHeight = this.resizeStartHeight + Math.round(((int) click.comp_4799() - this.resizeStartY) / scale);
            // The size is snapped first and clamped afterwards, so the per-type minimum and the
            // room left to the right or bottom edge take precedence over the grid step.
            settings.width = clamp(snapSize(newWidth), minWidth(this.selected), maxElementWidth(settings));
            settings.height = clamp(snapSize(newHeight), minHeight(this.selected), maxElementHeight(settings));
        } else {
            // Bounds keep the scaled box on screen, with y starting at 32 to stay below the
            // toolbar. Math.max pins a box larger than the screen at the minimum edge.
            int scaledWidth = scaledWidth(settings);
            int scaledHeight = scaledHeight(settings);
            settings.x = clamp(this.snapPosition((int) click.comp_4798() - this.dragOffsetX), 0, Math.max(0, this.field_22789 - scaledWidth));
            settings.y = clamp(this.snapPosition((int) click.comp_4799() - this.dragOffsetY), 32, Math.max(32, this.field_22790 - scaledHeight));
        }
        // Saves on every drag event, and again on release.
        WelleFenClient.saveConfig();
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Release saves and ends any resize. selected is left as it is, so the box stays
        // highlighted.
        WelleFenClient.saveConfig();
        this.resizing = false;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Saves before returning to the screen that opened the editor.
        WelleFenClient.saveConfig();
        class_310.method_1551().method_1507(this.parent);
    }

    /**
     * The first enabled element in iteration order wins where boxes overlap. The bounds here use
     * the raw scale product, without the 0.25 floor that elementScale applies, so a very small
     * scale gives a hit box smaller than the drawn one. The resize handle area past the lower-right
     * corner counts as a hit too.
     */
    private HudElementType hit(double mouseX, double mouseY) {
        for (HudElementType type : WelleFenClient.elements.enabled()) {
            if (type == HudElementType.CROSSHAIR) {
                continue;
            }
            HudElementSettings settings = WelleFenClient.config.elements.get(type);
            int width = Math.round(settings.width * settings.scale * WelleFenClient.config.globalScale);
            int height = Math.round(settings.height * settings.scale * WelleFenClient.config.globalScale);
            // Uses <= on both ends, so a point exactly on the right or bottom edge counts as
            // inside.
            if (mouseX >= settings.x && mouseX <= settings.x + width && mouseY >= settings.y && mouseY <= settings.y + height
                || this.nearResizeHandle(settings, mouseX, mouseY)) {
                return type;
            }
        }
        return null;
    }

    /**
     * An inactive box gets a translucent white outline and a 5 px handle. The selected box gets
     * the accent colour, an 8 px handle with a dark frame, and its label drawn above it, never
     * higher than y 32, so the label stays off the toolbar.
     */
    private void drawBounds(class_332 context, HudElementType type, HudElementSettings settings, boolean active) {
        int color = active ? WelleFenClient.config.accentColor() : 0x88FFFFFF;
        int width = scaledWidth(settings);
        int height = scaledHeight(settings);
        this.drawBorder(context, settings.x, settings.y, width, height, color);
        int handle = active ? 8 : 5;
        context.method_25294(settings.x + width - handle, settings.y + height - handle, settings.x + width, settings.y + height, color);
        if (active) {
            this.drawBorder(context, settings.x + width - handle - 1, settings.y + height - handle - 1, handle + 1, handle + 1, 0xCC000000);
            context.method_27535(this.field_22793, class_2561.method_43470(type.label()), settings.x, Math.max(32, settings.y - 10), color);
        }
    }

    /**
     * Outlines the rectangle with four 1 px fills along its inner edges, so the border stays
     * within x..x+width and y..y+height.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    /**
     * Grid lines are 1 px wide, almost transparent (alpha 0x14) and spaced gridSize apart. The
     * spacing is floored at 4 px so a tiny grid size cannot make the loops draw a line on nearly
     * every pixel.
     */
    private void drawGrid(class_332 context) {
        if (!WelleFenClient.config.snapToGrid) {
            return;
        }
        int grid = Math.max(4, WelleFenClient.config.gridSize);
        for (int x = 0; x < this.field_22789; x += grid) {
            context.method_25294(x, 0, x + 1, this.field_22790, 0x14FFFFFF);
        }
        for (int y = 0; y < this.field_22790; y += grid) {
            context.method_25294(0, y, this.field_22789, y + 1, 0x14FFFFFF);
        }
    }

    // The handle area extends slightly past the lower-right corner to make it easier to grab.
    private boolean nearResizeHandle(HudElementSettings settings, double mouseX, double mouseY) {
        // The zone is a 16 px square reaching from 12 px inside to 4 px outside the scaled
        // lower-right corner. Example: a box at (100, 50) with scaled size 40x20 has its zone at x
        // 128..144, y 58..74.
        int width = this.scaledWidth(settings);
        int height = this.scaledHeight(settings);
        return mouseX >= settings.x + width - 12 && mouseX <= settings.x + width + 4
            && mouseY >= settings.y + height - 12 && mouseY <= settings.y + height + 4;
    }

    /**
     * Rounds to the nearest grid multiple, and a grid size of 0 or below counts as 1. Example:
     * with gridSize 8, 13 becomes 16 and 11 becomes 8.
     */
    private int snapPosition(int value) {
        if (!WelleFenClient.config.snapToGrid) {
            return value;
        }
        int grid = Math.max(1, WelleFenClient.config.gridSize);
        return Math.round((float) value / grid) * grid;
    }

    /**
     * Like snapPosition, but never less than one grid step, so a snapped size cannot collapse to
     * zero. Example: with grid 8, 3 would round to 0 and is raised to 8.
     */
    private int snapSize(int value) {
        if (!WelleFenClient.config.snapToGrid) {
            return value;
        }
        int grid = Math.max(1, WelleFenClient.config.gridSize);
        return Math.max(grid, Math.round((float) value / grid) * grid);
    }

    private int scaledWidth(HudElementSettings settings) {
        return Math.round(settings.width * this.elementScale(settings));
    }

    private int scaledHeight(HudElementSettings settings) {
        return Math.round(settings.height * this.elementScale(settings));
    }

    /**
     * Example: element scale 0.5 and global scale 1.5 give 0.75, so a stored width of 100 is drawn
     * 75 px wide.
     */
    private float elementScale(HudElementSettings settings) {
        return Math.max(0.25F, settings.scale * WelleFenClient.config.globalScale);
    }

    /**
     * Gives the largest stored width that still fits between x and the right edge after scaling,
     * but never less than the type's minimum, which keeps min <= max for clamp. Example: screen
     * 400, x 300, scale 2 gives round(100/2) = 50.
     */
    private int maxElementWidth(HudElementSettings settings) {
        return Math.max(minWidth(this.selected), Math.round((this.field_22789 - settings.x) / this.elementScale(settings)));
    }

    private int maxElementHeight(HudElementSettings settings) {
        return Math.max(minHeight(this.selected), Math.round((this.field_22790 - settings.y) / this.elementScale(settings)));
    }

    /**
     * Smallest stored width a resize may reach for each type, in unscaled units. Types not listed
     * fall back to 42.
     */
    private int minWidth(HudElementType type) {
        return switch (type) {
            case POTION_EFFECTS -> 130;
            case ARMOR -> 122;
            case ARMOR_DURABILITY -> 154;
            case KEYSTROKES -> 86;
            case CROSSHAIR -> 18;
            default -> 42;
        };
    }

    /**
     * Smallest stored heights, matching minWidth. Types not listed fall back to 16.
     */
    private int minHeight(HudElementType type) {
        return switch (type) {
            case POTION_EFFECTS -> 56;
            case ARMOR_DURABILITY -> 48;
            case ARMOR -> 36;
            case KEYSTROKES -> 82;
            case CROSSHAIR -> 18;
            default -> 16;
        };
    }

    /**
     * max is applied before min, so min wins if the bounds were ever reversed. The callers in this
     * class pass bounds already kept in order.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
