// Stand-in for the host (Forge EventBus 7): listeners of one event type, called in order.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<E> {
    private final List<Consumer<E>> listeners = new ArrayList<>();

    public static <E> EventBus<E> create() { return new EventBus<>(); }

    public void addListener(Consumer<E> listener) { listeners.add(listener); }

    public E post(E event) {
        for (Consumer<E> listener : List.copyOf(listeners)) listener.accept(event);
        return event;
    }
}
