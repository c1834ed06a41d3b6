package bramelix.pocketworkshop.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Adapter per collegare una schermata a ciascun tipo di menu.
 */
public interface ScreenSink {
    /** Associa al tipo di menu la factory della sua schermata. */
    <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>> void register(
            MenuType<M> type, Factory<M, S> factory);

    /** Lambda/riferimento costruttore di {@code (menu, inventory, title) -> screen}. */
    @FunctionalInterface
    interface Factory<M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>> {
        /**
         * The parameter order matches vanilla screen constructors, so references such as
         * JukeboxScreen::new fit as they are.
         */
        S create(M menu, Inventory inventory, Component title);
    }
}
