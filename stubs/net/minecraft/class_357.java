// Stand-in for Minecraft's slider (intermediary class_357); it is not Minecraft.
// A press or drag sets the value from the cursor's x, then applies it and updates the message.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void pressed(double mouseX) {
        this.field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (x + 4)) / (width - 8)));
        // Applied even when unchanged; Minecraft's slider applies only a changed value.
        method_25344();
        method_25346();
    }

    @Override
    void dragged(double mouseX) {
        pressed(mouseX);
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        super.render(context, renderer);
        int handle = x + (int) (field_22753 * (width - 8));
        context.method_25294(handle, y + height - 3, handle + 8, y + height, 0xFFC0C0C0);
    }
}
