// Stand-in for the host (Forge).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.IItemDecorator;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RegisterItemDecorationsEvent {
    public static final EventBus<RegisterItemDecorationsEvent> BUS = EventBus.create();
    public final Map<Item, List<IItemDecorator>> decorators = new HashMap<>();

    public void register(ItemLike item, IItemDecorator decorator) {
        decorators.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(decorator);
    }
}
