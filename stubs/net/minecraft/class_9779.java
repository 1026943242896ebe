// Stand-in for Minecraft's frame tick counter (intermediary class_9779); it is not Minecraft. The mod reads nothing from it.
package net.minecraft;

public final class class_9779 {
}
