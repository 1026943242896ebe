// Stand-in for Fabric API's HudElementRegistry; it is not Fabric. The stand-in game draws its own HUD
// elements (the crosshair) through it.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }

    /** Stand-in game: the game's own elements only, as at launch. */
    public static void reset(HudElement crosshair) {
        ELEMENTS.clear();
        ELEMENTS.put(VanillaHudElements.CROSSHAIR, crosshair);
    }

    /** Stand-in game: draws every element in order. */
    public static void renderAll(class_332 context, class_9779 tickCounter) {
        for (HudElement element : ELEMENTS.values()) {
            element.render(context, tickCounter);
        }
    }
}
