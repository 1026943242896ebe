/*
 * Draws one status effect's icon as a size-by-size square at (x, y). It passes
 * class_10799.field_56883 and the value class_329.method_71644 derives from the effect's
 * method_5579 to the context's method_52706.
 */
package com.wellefen.client.render;

import net.minecraft.class_10799;
import net.minecraft.class_1293;
import net.minecraft.class_329;
import net.minecraft.class_332;

final class PotionIconRenderer {
    private PotionIconRenderer() {
    }

    static void draw(class_332 context, class_1293 effect, int x, int y, int size) {
        context.method_52706(class_10799.field_56883, class_329.method_71644(effect.method_5579()), x, y, size, size);
    }
}
