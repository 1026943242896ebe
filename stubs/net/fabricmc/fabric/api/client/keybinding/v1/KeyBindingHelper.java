// Stand-in for Fabric API's KeyBindingHelper; it is not Fabric.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /** Makes the binding known to the game, so that a press of its key queues on it. */
    public static class_304 registerKeyBinding(class_304 binding) {
        // No duplicate check here; Fabric throws when a binding is registered twice.
        class_310.method_1551().field_1690.allKeys.add(binding);
        return binding;
    }
}
