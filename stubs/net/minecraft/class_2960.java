// Stand-in for Minecraft's identifier, namespace:path (intermediary class_2960); it is not Minecraft.
package net.minecraft;

public record class_2960(String namespace, String method_12832) {
    public static class_2960 method_60655(String namespace, String path) {
        // No character check, unlike Minecraft, which throws on an invalid identifier.
        return new class_2960(namespace, path);
    }
}
