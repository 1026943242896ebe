// Stand-in for Minecraft's connection to a server (intermediary class_634); it is not Minecraft.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class class_634 {
    /** Stand-in state: the player list, set by the example or a test. */
    public final Map<UUID, class_640> players = new HashMap<>();

    public class_640 method_2871(UUID id) {
        return players.get(id);
    }
}
