// Stand-in for Minecraft's block position (intermediary class_2338); it is not Minecraft.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
}
