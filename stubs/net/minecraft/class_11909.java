// Stand-in for Minecraft's mouse click (intermediary class_11909), its position only; it is not Minecraft.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) {
}
