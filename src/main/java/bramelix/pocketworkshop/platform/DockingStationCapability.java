/*
 * Attaches an item-handler capability to docking station block entities during Forge's attach
 * event, exposing the block entity itself as an inventory. attach builds one provider per dock,
 * registers it under a mod id, and ties invalidation to the event so the lazily built wrapper is
 * dropped when capabilities are invalidated. getCapability then answers item-handler queries on
 * every side.
 */
package bramelix.pocketworkshop.platform;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.block.DockingStationBlockEntity;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * Exposes the docking station's inventory as a {@link net.minecraftforge.items.IItemHandler}
 * capability.
 */
public class DockingStationCapability implements ICapabilityProvider {

    private final LazyOptional<IItemHandler> handler;

    private DockingStationCapability(DockingStationBlockEntity dock) {
        // The InvWrapper is created only on first resolve, and wraps the dock as a Container.
        this.handler = LazyOptional.of(() -> new InvWrapper(dock));
    }

    /** Attaches the provider to docking station block entities. */
    public static void attach(AttachCapabilitiesEvent.BlockEntities event) {
        if (event.getObject() instanceof DockingStationBlockEntity dock) {
            DockingStationCapability provider = new DockingStationCapability(dock);
            event.addCapability(Constants.id("docking_station"), provider);
            // Invalidating here tells anyone holding the resolved handler that it no longer
            // applies once the block entity's capabilities are invalidated.
            event.addListener(provider.handler::invalidate);
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side argument is ignored, so every face and a null side share one wrapper; any other
        // capability yields an empty optional.
        return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, handler);
    }
}
