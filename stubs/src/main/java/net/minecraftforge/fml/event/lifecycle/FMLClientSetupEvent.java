// Stand-in for the host (Forge): client setup on the mod bus; enqueued work runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class FMLClientSetupEvent {
    private final List<Runnable> work = new ArrayList<>();

    public static EventBus<FMLClientSetupEvent> getBus(BusGroup group) { return group.bus(FMLClientSetupEvent.class); }

    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runWork() { work.forEach(Runnable::run); }
}
