// Stand-in for Minecraft's in-game HUD (intermediary class_329); it is not Minecraft.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public final class class_329 {
    private class_329() {
    }

    public static class_2960 method_71644(class_6880<class_1291> effect) {
        class_2960 id = effect.method_40230().orElseThrow().method_29177();
        return class_2960.method_60655(id.namespace(), "hud/effect/" + id.method_12832());
    }

    /** Stand-in game: one in-game HUD frame, the game's own elements, then Fabric's HUD listeners. */
    static void render(class_332 context, class_9779 tickCounter) {
        HudElementRegistry.renderAll(context, tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    /** Stand-in game: the game's own crosshair, a white cross through the screen centre. */
    static void crosshair(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2;
        int y = context.method_51443() / 2;
        context.method_25294(x - 4, y, x + 5, y + 1, 0xFFFFFFFF);
        context.method_25294(x, y - 4, x + 1, y + 5, 0xFFFFFFFF);
    }
}
