// Stand-in for Minecraft's screen (intermediary class_437); it is not Minecraft.
// It keeps its widgets, draws them, and hands a mouse press, and the drags and release after it, to the
// widget under the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 pressed;

    protected class_437(class_2561 title) {
    }

    /** Stand-in game: sizes the screen to the window and initialises it, as showing it does. */
    final void init(class_310 client, int width, int height) {
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    /** Stand-in: the widgets on the screen, in the order they were added. */
    public List<class_339> widgets() {
        return List.copyOf(children);
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        children.clear();
    }

    protected void method_41843() {
        method_37067();
        method_25426();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) {
            widget.render(context, field_22793);
        }
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 widget : widgets()) {
            // Any mouse button counts here; Minecraft's widgets take the left button only by
            // default.
            if (widget.contains(click.comp_4798(), click.comp_4799())) {
                pressed = widget;
                widget.pressed(click.comp_4798());
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (pressed == null) {
            return false;
        }
        pressed.dragged(click.comp_4798());
        return true;
    }

    public boolean method_25406(class_11909 click) {
        boolean wasPressed = pressed != null;
        pressed = null;
        return wasPressed;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
