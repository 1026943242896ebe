// Stand-in for Minecraft's status effect (intermediary class_1291); it is not Minecraft.
package net.minecraft;

public class class_1291 {
    private final class_2561 name;

    public class_1291(class_2561 name) {
        this.name = name;
    }

    public class_2561 method_5560() {
        return name;
    }
}
