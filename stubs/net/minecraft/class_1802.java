// Stand-in for Minecraft's item list (intermediary class_1802), the items the mod names only; it is not Minecraft.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8288 = new class_1792(0);
    public static final class_1792 field_8107 = new class_1792(0);
    public static final class_1792 field_8236 = new class_1792(0);
}
