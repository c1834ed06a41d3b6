// Stand-in for the host (Forge): lets mods attach capability providers to a new object.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class AttachCapabilitiesEvent<T> {
    private final T object;
    public final List<ICapabilityProvider> providers = new ArrayList<>();
    public final List<Runnable> listeners = new ArrayList<>();

    protected AttachCapabilitiesEvent(T object) { this.object = object; }

    public T getObject() { return object; }

    /**
     * The key is ignored, so duplicate keys pass; Forge throws IllegalStateException for a
     * duplicate key.
     */
    public void addCapability(Identifier key, ICapabilityProvider provider) { providers.add(provider); }

    public void addListener(Runnable onInvalidate) { listeners.add(onInvalidate); }

    public static class BlockEntities extends AttachCapabilitiesEvent<BlockEntity> {
        public static final EventBus<BlockEntities> BUS = EventBus.create();

        public BlockEntities(BlockEntity blockEntity) { super(blockEntity); }
    }
}
