/*
 * Draws every enabled HUD element each frame as a Fabric HUD render callback. onHudRender walks
 * elements.enabled() in order. The crosshair is drawn directly in screen space. Every other
 * element goes through renderElement, which pushes the matrix stack through MatrixCompat, moves to
 * the element's x/y, scales, dispatches to a renderer that draws from a local origin of (0,0), and
 * pops. All panels share fillPanel and drawBorder with a HudPalette built per element, and plain
 * text elements come from textFor as "label: value" strings.
 */
package com.wellefen.client.render;

import com.wellefen.client.WelleFenClient;
import com.wellefen.client.config.HudElementSettings;
import com.wellefen.client.hud.HudElementRegistry;
import com.wellefen.client.hud.HudElementType;
import com.wellefen.client.input.WelleFenInput;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

public final class WelleFenRenderer implements HudRenderCallback {
    /**
     * Formats a 24-hour hour and minute, for example 14:05, from LocalTime.now() in the system
     * default zone.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    private final HudElementRegistry elements;
    private final WelleFenInput input;

    public WelleFenRenderer(HudElementRegistry elements, WelleFenInput input) {
        this.elements = elements;
        this.input = input;
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Later code dereferences field_1724 and field_1687 without checks (textFor, biome, armor,
        // effects), so drawing is skipped entirely while either is null. A set field_1842 also
        // suppresses everything, including the crosshair.
        if (client.field_1690.field_1842 || client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        for (HudElementType type : elements.enabled()) {
            HudElementSettings settings = elements.settings(type);
            // The crosshair bypasses renderElement, so its settings x, y and scale are never
            // applied; it is always centered on the screen.
            if (type == HudElementType.CROSSHAIR) {
                renderCrosshair(context, client, settings);
                continue;
            }
            renderElement(context, client, type, settings);
        }
    }

    /**
     * Translate comes before scale, so the position is in unscaled screen units and only the
     * content scales. Example: x = 10 and scale 2 place a local point at 5 at 10 + 2 × 5 = 20. The
     * pop at the end must run to balance the push.
     */
    public void renderElement(class_332 context, class_310 client, HudElementType type, HudElementSettings settings) {
        Object matrices = context.method_51448();
        MatrixCompat.push(matrices);
        // Example: element scale 1.5 times global scale 0.8 gives 1.2.
        float scale = settings.scale * WelleFenClient.config.globalScale;
        MatrixCompat.translate(matrices, settings.x, settings.y);
        MatrixCompat.scale(matrices, scale, scale);
        HudPalette palette = HudPalette.from(WelleFenClient.config, settings);
        switch (type) {
            case ARMOR -> renderArmor(context, client, settings, palette, false);
            case ARMOR_DURABILITY -> renderArmor(context, client, settings, palette, true);
            case POTION_EFFECTS -> renderPotionEffects(context, client, settings, palette);
            case KEYSTROKES -> renderKeystrokes(context, client, settings, palette);
            default -> renderTextBox(context, client, settings, palette, textFor(client, type));
        }
        MatrixCompat.pop(matrices);
    }

    /**
     * Each string has a label before the first colon and a value after it, which renderTextBox
     * splits into a muted left part and a right-aligned value. BPS uses Locale.ROOT, so the
     * decimal separator is always a period, for example "BPS: 4.37". Types without a case fall
     * back to type.label(), which renderTextBox draws whole if it has no colon.
     */
    public String textFor(class_310 client, HudElementType type) {
        return switch (type) {
            case FPS -> "FPS: " + client.method_47599();
            case PING -> "Ping: " + ping(client) + " ms";
            case CPS -> "CPS: " + input.leftCps() + " | " + input.rightCps();
            case BPS -> "BPS: " + String.format(Locale.ROOT, "%.2f", input.blocksPerSecond());
            case COORDINATES -> coordinates(client);
            case DIRECTION -> "Facing: " + client.field_1724.method_5735().method_15434().toUpperCase(Locale.ROOT);
            case BIOME -> "Biome: " + biome(client);
            case CLOCK -> "Clock: " + LocalTime.now().format(CLOCK);
            case ITEM_DURABILITY -> "Item: " + itemDurability(client.field_1724.method_6047());
            case TOTEMS -> "Totems: " + countItem(client, class_1802.field_8288);
            case ARROWS -> "Arrows: " + countItem(client, class_1802.field_8107) + " | " + countItem(client, class_1802.field_8236);
            default -> type.label();
        };
    }

    private void renderTextBox(class_332 context, class_310 client, HudElementSettings settings, HudPalette palette, String text) {
        String[] parts = splitLabel(text);
        // With a value, the label width, value width and a 10-pixel gap are added; 14 more pixels
        // give 7 pixels of padding on each side. Example: a 30-pixel label and a 20-pixel value
        // need 74, unless settings.width is larger.
        int textWidth = parts[1].isEmpty()
            ? client.field_1772.method_1727(parts[0])
            : client.field_1772.method_1727(parts[0]) + client.field_1772.method_1727(parts[1]) + 10;
        int width = Math.max(settings.width, textWidth + 14);
        int height = Math.max(settings.height, 16);
        fillPanel(context, 0, 0, width, height, palette);
        context.method_27535(client.field_1772, class_2561.method_43470(parts[0]), 7, 5, palette.muted());
        if (!parts[1].isEmpty()) {
            // The value is right-aligned with a 7-pixel margin that mirrors the label's left
            // inset.
            context.method_27535(client.field_1772, class_2561.method_43470(parts[1]), width - client.field_1772.method_1727(parts[1]) - 7, 5, palette.text());
        }
    }

    /**
     * Two modes share this method. In the compact mode, only equipped pieces get 26×28 cards
     * spaced 28 apart, and "No armor equipped" appears when none is worn. In the durability mode,
     * all four slots get 32×38 cards spaced 36 apart, and empty slots appear as dim cards with
     * their slot letter. The minimum widths fit the cards: 8 + 3 × 36 + 32 = 148 within 154, and 8
     * + 3 × 28 + 26 = 118 within 122.
     */
    private void renderArmor(class_332 context, class_310 client, HudElementSettings settings, HudPalette palette, boolean durabilityOnly) {
        int panelWidth = durabilityOnly ? Math.max(settings.width, 154) : Math.max(settings.width, 122);
        int panelHeight = durabilityOnly ? Math.max(settings.height, 48) : Math.max(settings.height, 36);
        fillPanel(context, 0, 0, panelWidth, panelHeight, palette);
        int x = 8;
        boolean renderedAny = false;
        // The fixed slot order makes the durability cards read H, C, L, B from left to right,
        // using the letters from slotShort.
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack.method_7960()) {
                if (durabilityOnly) {
                    drawArmorCard(context, client, stack, x, 6, 32, 38, slotShort(slot), palette, false);
                    x += 36;
                }
                continue;
            }
            renderedAny = true;
            if (durabilityOnly) {
                drawArmorCard(context, client, stack, x, 6, 32, 38, slotShort(slot), palette, true);
                x += 36;
            } else {
                drawArmorCard(context, client, stack, x, 6, 26, 28, "", palette, true);
                x += 28;
            }
        }
        if (!renderedAny && !durabilityOnly) {
            context.method_27535(client.field_1772, class_2561.method_43470("No armor equipped"), 8, 12, palette.muted());
        }
    }

    /**
     * Only the first four effects that method_6026 yields are kept. The panel is at least 188 wide
     * and grows 20 pixels per effect plus 8; for example, three effects need a height of 68.
     */
    private void renderPotionEffects(class_332 context, class_310 client, HudElementSettings settings, HudPalette palette) {
        List<class_1293> effects = new ArrayList<>();
        for (class_1293 effect : client.field_1724.method_6026()) {
            effects.add(effect);
            if (effects.size() == 4) {
                break;
            }
        }
        if (effects.isEmpty()) {
            // The empty case uses settings.width as it is, with a height of at least 18, and draws
            // a small placeholder square before the message.
            fillPanel(context, 0, 0, settings.width, Math.max(settings.height, 18), palette);
            context.method_25294(7, 5, 17, 15, 0xFF20242B);
            drawBorder(context, 7, 5, 10, 10, palette.border());
            context.method_27535(client.field_1772, class_2561.method_43470("No active effects"), 22, 5, palette.muted());
            return;
        }
        int width = Math.max(settings.width, 188);
        int height = Math.max(settings.height, effects.size() * 20 + 8);
        fillPanel(context, 0, 0, width, height, palette);
        for (int i = 0; i < effects.size(); i++) {
            class_1293 effect = effects.get(i);
            int y = 5 + i * 20;
            PotionIconRenderer.draw(context, effect, 7, y, 18);
            String name = effect.method_5579().comp_349().method_5560().getString();
            // Integer division by 20 drops the remainder, so 610 shows as "30s".
            String time = effect.method_5584() / 20 + "s";
            context.method_27535(client.field_1772, class_2561.method_43470(name), 31, y + 5, palette.text());
            context.method_27535(client.field_1772, class_2561.method_43470(time), width - client.field_1772.method_1727(time) - 7, y + 5, palette.muted());
        }
    }

    /**
     * Seven 20×20 keys sit in columns at x 7, 33 and 59 and in rows at y 7, 31 and 55. The minimum
     * panel matches that grid: 59 + 20 + 7 = 86 wide and 55 + 20 + 7 = 82 high. Each key's state
     * is read from method_1434 on a field_1690 binding.
     */
    private void renderKeystrokes(class_332 context, class_310 client, HudElementSettings settings, HudPalette palette) {
        int panelWidth = Math.max(settings.width, 86);
        int panelHeight = Math.max(settings.height, 82);
        fillPanel(context, 0, 0, panelWidth, panelHeight, palette);
        key(context, client, "W", 33, 7, client.field_1690.field_1894.method_1434(), palette);
        key(context, client, "A", 7, 31, client.field_1690.field_1913.method_1434(), palette);
        key(context, client, "S", 33, 31, client.field_1690.field_1881.method_1434(), palette);
        key(context, client, "D", 59, 31, client.field_1690.field_1849.method_1434(), palette);
        key(context, client, "L", 7, 55, client.field_1690.field_1886.method_1434(), palette);
        key(context, client, "-", 33, 55, client.field_1690.field_1903.method_1434(), palette);
        key(context, client, "R", 59, 55, client.field_1690.field_1904.method_1434(), palette);
    }

    /**
     * A pressed key swaps to the accent fill, dark text and a white border. The label is centered
     * by integer math; for example, a label 6 pixels wide starts at x + 7.
     */
    private void key(class_332 context, class_310 client, String label, int x, int y, boolean pressed, HudPalette palette) {
        int fill = pressed ? palette.accent() : palette.surface();
        int text = pressed ? 0xFF05070B : palette.text();
        context.method_25294(x, y, x + 20, y + 20, fill);
        drawBorder(context, x, y, 20, 20, pressed ? 0xFFFFFFFF : palette.border());
        int textX = x + 10 - client.field_1772.method_1727(label) / 2;
        context.method_27535(client.field_1772, class_2561.method_43470(label), textX, y + 6, text);
    }

    /**
     * Each arm is 1 pixel thick and leaves a 3-pixel gap around the center. The arm length is
     * width / 2 with a minimum of 4; for example, width 20 gives a left arm from centerX − 10 to
     * centerX − 3. It uses the raw accent color, so element opacity does not apply.
     */
    private void renderCrosshair(class_332 context, class_310 client, HudElementSettings settings) {
        int centerX = context.method_51421() / 2;
        int centerY = context.method_51443() / 2;
        int color = WelleFenClient.config.accentColor();
        int size = Math.max(4, settings.width / 2);
        context.method_25294(centerX - size, centerY, centerX - 3, centerY + 1, color);
        context.method_25294(centerX + 3, centerY, centerX + size, centerY + 1, color);
        context.method_25294(centerX, centerY - size, centerX + 1, centerY - 3, color);
        context.method_25294(centerX, centerY + 3, centerX + 1, centerY + size, color);
    }

    /**
     * The drawing order matters. The shadow is offset by 2 pixels and goes first, then the
     * background, then the surface inset by 1 pixel, then the border. The accent line goes last so
     * it covers the border's top edge.
     */
    private void fillPanel(class_332 context, int x, int y, int width, int height, HudPalette palette) {
        context.method_25294(x + 2, y + 2, x + width + 2, y + height + 2, 0x55000000);
        context.method_25294(x, y, x + width, y + height, palette.background());
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, palette.surface());
        drawBorder(context, x, y, width, height, palette.border());
        context.method_25294(x, y, x + width, y + 1, palette.accent());
    }

    private int ping(class_310 client) {
        // The result is 0 both when method_1562 is null and when it has no entry for the player's
        // method_5667, so "Ping: 0 ms" can mean either.
        class_640 entry = client.method_1562() == null ? null : client.method_1562().method_2871(client.field_1724.method_5667());
        return entry == null ? 0 : entry.method_2959();
    }

    private String coordinates(class_310 client) {
        class_2338 pos = client.field_1724.method_24515();
        return "XYZ: " + pos.method_10263() + " / " + pos.method_10264() + " / " + pos.method_10260();
    }

    private String biome(class_310 client) {
        class_6880<class_1959> biome = client.field_1687.method_23753(client.field_1724.method_24515());
        // Returns "unknown" when method_40230 gives an empty Optional; otherwise it shows the
        // key's method_12832 string.
        return biome.method_40230().map(key -> key.method_29177().method_12832()).orElse("unknown");
    }

    /**
     * Sums method_7947 over every inventory index below method_5439 for stacks matching the item;
     * for example, stacks of 16 and 5 give 21.
     */
    private int countItem(class_310 client, class_1792 item) {
        int count = 0;
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    private String durability(class_1799 stack) {
        if (stack.method_7960()) {
            return "empty";
        }
        if (!stack.method_7963()) {
            return "full";
        }
        // Only reached for stacks where method_7963 is true. Example: method_7936 of 250 and
        // method_7919 of 60 leave 190, and 19000 / 250 rounds to 76, giving "190/250 76%".
        int remaining = stack.method_7936() - stack.method_7919();
        int percent = Math.round((remaining * 100.0f) / stack.method_7936());
        return remaining + "/" + stack.method_7936() + " " + percent + "%";
    }

    /**
     * Uses the same percentage as durability, without the counts, for the small armor card text.
     */
    private String shortDurability(class_1799 stack) {
        if (stack.method_7960()) {
            return "-";
        }
        if (!stack.method_7963()) {
            return "100%";
        }
        int remaining = stack.method_7936() - stack.method_7919();
        return Math.round((remaining * 100.0f) / stack.method_7936()) + "%";
    }

    /**
     * Differs from durability only for stacks where method_7963 is false, which read "not
     * damageable" instead of "full".
     */
    private String itemDurability(class_1799 stack) {
        if (stack.method_7960()) {
            return "empty";
        }
        if (!stack.method_7963()) {
            return "not damageable";
        }
        return durability(stack);
    }

    private String slotShort(class_1304 slot) {
        return switch (slot) {
            case field_6166 -> "B";
            case field_6172 -> "L";
            case field_6174 -> "C";
            case field_6169 -> "H";
            // Any other slot shows "?", though renderArmor passes only the four slots listed
            // above.
            default -> "?";
        };
    }

    /**
     * Always returns two elements and splits only at the first colon, so "Clock: 14:05" becomes
     * "Clock" and "14:05". The value is trimmed, the label is not, and the second element is empty
     * when there is no colon.
     */
    private String[] splitLabel(String text) {
        int colon = text.indexOf(':');
        if (colon < 0) {
            return new String[]{text, ""};
        }
        return new String[]{text.substring(0, colon), text.substring(colon + 1).trim()};
    }

    /**
     * The item is centered on a 16-pixel width; for example, card width 32 puts it at x + 8. The
     * durability bar sits 6 pixels above the bottom. The percentage text needs a height of at
     * least 36, so the 28-high compact cards show only the bar. Unequipped cards get dim fixed
     * colors, the slot label and a dash.
     */
    private void drawArmorCard(class_332 context, class_310 client, class_1799 stack, int x, int y, int width, int height, String label, HudPalette palette, boolean equipped) {
        context.method_25294(x, y, x + width, y + height, equipped ? palette.background() : 0x6610151C);
        drawBorder(context, x, y, width, height, equipped ? palette.border() : 0x44323A46);
        if (equipped && !stack.method_7960()) {
            context.method_51427(stack, x + (width - 16) / 2, y + 4);
            drawDurabilityBar(context, stack, x + 4, y + height - 6, width - 8, palette);
            if (height >= 36) {
                String value = shortDurability(stack);
                int valueX = x + width / 2 - client.field_1772.method_1727(value) / 2;
                context.method_27535(client.field_1772, class_2561.method_43470(value), valueX, y + height - 17, palette.text());
            }
            return;
        }
        int labelX = x + width / 2 - client.field_1772.method_1727(label) / 2;
        context.method_27535(client.field_1772, class_2561.method_43470(label), labelX, y + 8, palette.muted());
        context.method_27535(client.field_1772, class_2561.method_43470("-"), x + width / 2 - 2, y + height - 16, palette.muted());
    }

    /**
     * A 2-pixel dark track is drawn first and the fill is drawn over it. A stack where method_7963
     * is false gets a full accent bar.
     */
    private void drawDurabilityBar(class_332 context, class_1799 stack, int x, int y, int width, HudPalette palette) {
        context.method_25294(x, y, x + width, y + 2, 0xFF20242B);
        if (!stack.method_7963()) {
            context.method_25294(x, y, x + width, y + 2, palette.accent());
            return;
        }
        int remaining = stack.method_7936() - stack.method_7919();
        // The filled width is at least 1 pixel, so a nearly broken item still shows a sliver.
        // Example: width 24 at 190/250 gives 18.24, which rounds to 18.
        int filled = Math.max(1, Math.round(width * (remaining / (float)stack.method_7936())));
        // The color depends on the remaining share: below 25% and below 55% each get a warning
        // color, and 55% or more uses the accent. For example, 50 of 250 (20%) takes the first
        // warning color.
        int color = remaining < stack.method_7936() * 0.25f ? 0xFFFF5E5E : remaining < stack.method_7936() * 0.55f ? 0xFFFFD166 : palette.accent();
        context.method_25294(x, y, x + filled, y + 2, color);
    }

    /**
     * All four 1-pixel edges lie inside the width × height rectangle, so the border never extends
     * past it.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }
}
