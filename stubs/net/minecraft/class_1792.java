// Stand-in for Minecraft's item (intermediary class_1792); it is not Minecraft.
package net.minecraft;

public class class_1792 {
    /** 0 for an item that takes no damage. */
    final int maxDamage;

    public class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
