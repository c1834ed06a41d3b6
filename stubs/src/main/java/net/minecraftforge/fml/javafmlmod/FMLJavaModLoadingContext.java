// Stand-in for the host (Forge): the context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final BusGroup modBusGroup;

    public FMLJavaModLoadingContext(BusGroup modBusGroup) {
        this.modBusGroup = modBusGroup;
        current = this;
    }

    public static FMLJavaModLoadingContext get() { return current; }

    public BusGroup getModBusGroup() { return modBusGroup; }
}
