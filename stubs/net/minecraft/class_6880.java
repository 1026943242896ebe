// Stand-in for Minecraft's registry entry (intermediary class_6880): a value under its id; it is not Minecraft.
package net.minecraft;

import java.util.Optional;

public final class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    public class_6880(class_2960 id, T value) {
        this.key = new class_5321<>(id);
        this.value = value;
    }

    public T comp_349() {
        return value;
    }

    public Optional<class_5321<T>> method_40230() {
        return Optional.of(key);
    }
}
