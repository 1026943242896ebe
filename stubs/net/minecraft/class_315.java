// Stand-in for Minecraft's game options (intermediary class_315); it is not Minecraft.
// Mouse buttons take codes 0 (attack) and 1 (use) here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_315 {
    /** Every key binding the game knows, its own and those registered through Fabric. */
    public final List<class_304> allKeys = new ArrayList<>();
    public final class_304 field_1894 = bind("key.forward", 87);
    public final class_304 field_1913 = bind("key.left", 65);
    public final class_304 field_1881 = bind("key.back", 83);
    public final class_304 field_1849 = bind("key.right", 68);
    public final class_304 field_1903 = bind("key.jump", 32);
    public final class_304 field_1886 = bind("key.attack", 0);
    public final class_304 field_1904 = bind("key.use", 1);
    public boolean field_1842;

    private class_304 bind(String name, int code) {
        class_304 binding = new class_304(name, class_3675.class_307.field_1668, code, null);
        allKeys.add(binding);
        return binding;
    }
}
