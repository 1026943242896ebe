// Stand-in for Minecraft's local player (intermediary class_746); it is not Minecraft.
// Its state is set by the example or a test.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class class_746 {
    public double x;
    public double y;
    public double z;
    public class_2350 facing = class_2350.NORTH;
    public class_1799 mainHand = class_1799.EMPTY;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final List<class_1293> effects = new ArrayList<>();
    public final UUID uuid = UUID.randomUUID();
    public final class_1661 inventory = new class_1661();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Returned as set, not derived from the player's yaw as the game does.
     */
    public class_2350 method_5735() {
        return facing;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public Collection<class_1293> method_6026() {
        return effects;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
