/*
 * Wraps a slider widget around a numeric setting that it reads through a getter and writes through
 * a setter. The widget's 0..1 position is mapped onto [min, max], and the text shows the label
 * with the stored value to two decimals.
 */
package com.wellefen.client.screen;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_357;

final class SettingSlider extends class_357 {
    private final String label;
    private final DoubleSupplier getter;
    private final DoubleConsumer setter;
    private final double min;
    private final double max;

    SettingSlider(int x, int y, int width, int height, String label, double min, double max, DoubleSupplier getter, DoubleConsumer setter) {
        // The start position is derived from the current value. Example: Scale 1.25 on 0.50..2.00
        // starts at 0.5. min must differ from max, or this division breaks.
        super(x, y, width, height, class_2561.method_43473(), (getter.getAsDouble() - min) / (max - min));
        this.label = label;
        this.getter = getter;
        this.setter = setter;
        this.min = min;
        this.max = max;
        // Sets the label text once the fields exist, since the superclass was given an empty
        // message.
        this.method_25346();
    }

    @Override
    protected void method_25346() {
        if (this.getter != null) {
            // Reads the value back through the getter rather than from the slider position, so the
            // text shows what was actually stored.
            this.method_25355(class_2561.method_43470(this.label + ": " + String.format("%.2f", this.getter.getAsDouble())));
        }
    }

    // The slider position is normalized to 0..1 and mapped back onto [min, max].
    @Override
    protected void method_25344() {
        if (this.setter != null) {
            this.setter.accept(this.min + this.field_22753 * (this.max - this.min));
        }
    }
}
