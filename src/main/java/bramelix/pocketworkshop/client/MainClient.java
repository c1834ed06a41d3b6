/*
 * Client-side wiring, called from the mod constructor with the mod bus group. It starts ModClient,
 * then registers listeners for the open key mapping, menu screens, a badge drawn on the enchanting
 * table item, the docking station block-entity renderer and a hook run after each client tick.
 * Most of the real work is delegated to ModClient, BookshelfBadge and DockingStationRenderer.
 */
package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.init.ItemRegister;
import bramelix.pocketworkshop.init.ModBlocks;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterItemDecorationsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class MainClient {

    private MainClient() {}

    public static void init(BusGroup modBus) {
        ModClient.init();

        RegisterKeyMappingsEvent.BUS.addListener(ev -> ev.register(ModClient.openKey()));

        // Screen registration is queued with enqueueWork, so it runs on the main thread after
        // client setup rather than on the event's own thread.
        FMLClientSetupEvent.getBus(modBus).addListener(ev ->
                ev.enqueueWork(() -> ModClient.registerScreens(new ScreenSink() {
                    @Override
                    public <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>>
                    void register(MenuType<M> type, Factory<M, S> screenFactory) {
                        MenuScreens.register(type, screenFactory::create);
                    }
                }))
        );

        RegisterItemDecorationsEvent.BUS.addListener(ev -> {
            // The decorator is tied to the enchanting table item alone. Each time that stack is
            // drawn in a slot, the badge is painted at the slot's x and y.
            ev.register(ItemRegister.ENCHANTING_TABLE.get(), (graphics, font, stack, x, y) -> {
                BookshelfBadge.render(graphics, font, stack, x, y);
                return false;
            });
        });

        EntityRenderersEvent.RegisterRenderers.BUS.addListener(ev ->
                ev.registerBlockEntityRenderer(ModBlocks.DOCKING_STATION_ENTITY.get(), DockingStationRenderer::new)
        );

        // Post fires after each client tick has been processed, so onClientTick sees that tick's
        // finished state.
        TickEvent.ClientTickEvent.Post.BUS.addListener(ev -> ModClient.onClientTick());
    }
}
