/*
 * Mod entry point that Forge constructs: it sets up the mod's registry entries, attaches the
 * registrar to the mod bus group, adds command and block-entity capability listeners, and on the
 * client alone hands the bus group on to client setup.
 */
package bramelix.pocketworkshop;

import bramelix.pocketworkshop.client.MainClient;
import bramelix.pocketworkshop.command.ModCommands;
import bramelix.pocketworkshop.platform.DockingStationCapability;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

@Mod(Main.MOD_ID)
public class Main {

    public static final String MOD_ID = "pocketworkshop";

    public Main() {
        ModRegistry.init();

        // The mod bus group carries lifecycle and registry events; the command and capability
        // listeners below use each event's own static BUS instead.
        BusGroup modBus = FMLJavaModLoadingContext.get().getModBusGroup();
        ModRegistry.REGISTRAR.attach(modBus);

        RegisterCommandsEvent.BUS.addListener(ev -> ModCommands.register(ev.getDispatcher()));
        AttachCapabilitiesEvent.BlockEntities.BUS.addListener(DockingStationCapability::attach);

        // Checking the physical side keeps a dedicated server from running any of the client setup
        // in MainClient.
        if (FMLLoader.getDist() == Dist.CLIENT) {
            MainClient.init(modBus);
        }
    }
}
