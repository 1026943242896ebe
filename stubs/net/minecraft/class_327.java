// Stand-in for Minecraft's text renderer (intermediary class_327); it is not Minecraft.
// Text is measured and drawn in a small AWT font instead of the game's.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public final class class_327 {
    static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
