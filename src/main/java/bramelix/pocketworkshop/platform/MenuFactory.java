package bramelix.pocketworkshop.platform;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Loader-neutral menu constructor; the registrar adapts it per loader. */
@FunctionalInterface
public interface MenuFactory<T extends AbstractContainerMenu> {
    /**
     * Receives the container id and the player inventory, and returns that menu.
     */
    T create(int containerId, Inventory playerInventory);
}
