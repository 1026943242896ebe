// Stand-in for Minecraft's button (intermediary class_4185); it is not Minecraft. A press runs its action.
package net.minecraft;

import java.util.function.Consumer;

public final class class_4185 extends class_339 {
    private final Consumer<class_4185> action;

    private class_4185(int x, int y, int width, int height, class_2561 message, Consumer<class_4185> action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> action) {
        return new class_7840(message, action);
    }

    @Override
    void pressed(double mouseX) {
        action.accept(this);
    }

    /** Stand-in for the button builder (intermediary class_4185.class_7840). */
    public static final class class_7840 {
        private final class_2561 message;
        private final Consumer<class_4185> action;
        /**
         * Unlike the game's builder, whose default size is 150 by 20, position and size stay zero
         * until method_46434 sets them.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        private class_7840(class_2561 message, Consumer<class_4185> action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** The tooltip is not shown by the stand-in. */
        public class_7840 method_46436(class_7919 tooltip) {
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, action);
        }
    }
}
