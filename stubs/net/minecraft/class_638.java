// Stand-in for Minecraft's client world (intermediary class_638); it is not Minecraft.
// One biome, set by the example or a test, stands everywhere.
package net.minecraft;

public final class class_638 {
    public class_6880<class_1959> biome;

    public class_638(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }
}
