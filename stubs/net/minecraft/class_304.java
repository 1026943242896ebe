// Stand-in for Minecraft's key binding (intermediary class_304); it is not Minecraft.
package net.minecraft;

public class class_304 {
    final int code;
    private boolean down;
    private int queued;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        // The translation key, type and category are ignored; Minecraft's binding keeps them.
        this.code = code;
    }

    public boolean method_1434() {
        return down;
    }

    public boolean method_1436() {
        if (queued == 0) {
            return false;
        }
        queued--;
        return true;
    }

    /** Stand-in game: the key went down or up; each press queues one. */
    public void setDown(boolean down) {
        if (down) {
            queued++;
        }
        this.down = down;
    }

    /** Stand-in for a key binding category (intermediary class_304.class_11900). */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
