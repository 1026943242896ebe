// Stand-in for Fabric API's Event; it is not Fabric. The invoker calls every registered listener.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** The factory makes one listener that calls all of those in the list it is given. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        // Null is accepted here; Fabric rejects null listeners.
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** Stand-in game: drops every listener, for a fresh start. */
    public void clear() {
        listeners.clear();
    }
}
