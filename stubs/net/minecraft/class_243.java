// Stand-in for Minecraft's 3D vector (intermediary class_243), keeping the x and z the mod reads; it is not Minecraft.
package net.minecraft;

public final class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);
    public final double field_1352;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        // The y argument is dropped, unlike Minecraft's vector, which keeps it.
        this.field_1350 = z;
    }
}
