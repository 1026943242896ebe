// Stand-in for Minecraft's render pipelines (intermediary class_10799); it is not Minecraft.
package net.minecraft;

public final class class_10799 {
    /** The textured GUI pipeline, an opaque value here. */
    public static final Object field_56883 = new Object();
}
