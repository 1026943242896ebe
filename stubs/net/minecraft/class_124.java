// Stand-in for Minecraft's text formatting (intermediary class_124), bold only; it is not Minecraft.
package net.minecraft;

public enum class_124 {
    field_1067
}
