// Stand-in for Minecraft's draw context (intermediary class_332); it is not Minecraft's renderer.
// It paints one frame into a BufferedImage with the JOML matrix applied and keeps the strings it drew,
// in order. Item and effect icons, which cannot be had here, are blank squares.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public final class class_332 {
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();
    private final Graphics2D graphics;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        applyMatrix(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        String string = text.getString();
        strings.add(string);
        graphics.setFont(text.formatting == class_124.field_1067 ? class_327.FONT.deriveFont(Font.BOLD) : class_327.FONT);
        int baseline = y + graphics.getFontMetrics().getAscent();
        // The shadow: the colour at a quarter brightness, one pixel down and right.
        applyMatrix((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        graphics.drawString(string, x + 1, baseline + 1);
        applyMatrix(color);
        graphics.drawString(string, x, baseline);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX - renderer.method_1727(text.getString()) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_25294(x, y, x + width, y + height, 0xFF6B6B6B);
    }

    private void applyMatrix(int color) {
        graphics.setTransform(new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11, matrices.m20, matrices.m21));
        graphics.setColor(new Color(color, true));
    }
}
