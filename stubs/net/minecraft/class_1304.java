// Stand-in for Minecraft's equipment slot (intermediary class_1304), the armor slots only; it is not Minecraft.
package net.minecraft;

public enum class_1304 {
    field_6169, field_6174, field_6172, field_6166
}
