// Stand-in for Minecraft's game client (intermediary class_310); it is not Minecraft.
// Settable state (player, world, options, window size, frame rate, connection), client ticks,
// key presses, screens shown, and frames drawn into an image: nothing more.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public final class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    /** Stand-in state: the screen shown, the scaled window size, the frame rate and the connection. */
    public class_437 screen;
    public int width = 854;
    public int height = 480;
    public int fps;
    public class_634 connection;

    public static class_310 method_1551() {
        return instance;
    }

    /** A fresh game: no world, no screen, and Fabric's listeners and HUD elements as at launch. */
    public static class_310 start() {
        ClientTickEvents.END_CLIENT_TICK.clear();
        HudRenderCallback.EVENT.clear();
        HudElementRegistry.reset(class_329::crosshair);
        instance = new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) {
        // Null just clears the screen, and the old screen's removed is never called; Minecraft
        // shows the title screen when no world is loaded.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public int method_47599() {
        return fps;
    }

    public class_634 method_1562() {
        return connection;
    }

    /** One client tick; Fabric's end-of-tick listeners run at its end. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** A key (or mouse button) with this code goes down or up, for every binding on it. */
    public void key(int code, boolean down) {
        for (class_304 binding : field_1690.allKeys) {
            if (binding.code == code) {
                binding.setDown(down);
            }
        }
    }

    /** Draws one frame: in a world, a backdrop and the in-game HUD; then the screen shown. */
    public class_332 frame(int mouseX, int mouseY) {
        class_332 context = new class_332(width, height);
        if (field_1687 != null) {
            context.method_25294(0, 0, width, height, 0xFF4A6A8A);
            class_329.render(context, new class_9779());
        }
        if (screen != null) {
            screen.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }
}
