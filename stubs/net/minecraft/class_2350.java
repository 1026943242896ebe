// Stand-in for Minecraft's direction (intermediary class_2350), horizontal ones only; it is not Minecraft.
package net.minecraft;

import java.util.Locale;

public enum class_2350 {
    NORTH, EAST, SOUTH, WEST;

    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
