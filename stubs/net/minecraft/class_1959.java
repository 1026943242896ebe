// Stand-in for Minecraft's biome (intermediary class_1959); it is not Minecraft. The mod reads only its id.
package net.minecraft;

public final class class_1959 {
}
