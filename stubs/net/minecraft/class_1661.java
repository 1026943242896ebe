// Stand-in for Minecraft's player inventory (intermediary class_1661); it is not Minecraft.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    /** Stand-in state: the slots, set by the example or a test. */
    public final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }
}
