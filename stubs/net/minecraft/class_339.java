// Stand-in for Minecraft's clickable widget (intermediary class_339), the base of buttons, sliders and
// text fields; it is not Minecraft. It draws a box with its message, and takes the presses and drags that
// its screen hands it.
package net.minecraft;

public abstract class class_339 {
    /**
     * Position and size are fixed here; Minecraft's widgets can be moved and resized.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Stand-in: the message shown on the widget. */
    public class_2561 message() {
        return message;
    }

    boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void pressed(double mouseX) {
    }

    void dragged(double mouseX) {
    }

    void render(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF1E1E1E);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF3C3C3C);
        context.method_27534(renderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
