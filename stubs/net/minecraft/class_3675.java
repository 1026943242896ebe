// Stand-in for Minecraft's input utilities (intermediary class_3675); it is not Minecraft.
package net.minecraft;

public final class class_3675 {
    /** Stand-in for the input type (intermediary class_3675.class_307). */
    public enum class_307 {
        field_1668
    }
}
