/*
 * Opens a vanilla workstation menu built by the MenuFactory given at construction, titled from a
 * translation key. Unlike the stateful portable items, it stores nothing on the stack and uses no
 * SourceLock. Click handling and stillValid therefore stay with whatever menu the factory returns.
 */
package bramelix.pocketworkshop.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Portable workstation item: a use opens the matching vanilla menu, created by the given
 * {@link MenuFactory} with level access at the player's current position.
 */
public class PortableStation extends PortableItem {

    /**
     * Has the shape of vanilla menu constructors that take a container id, an inventory and level
     * access, so a constructor reference can be passed.
     */
    @FunctionalInterface
    public interface MenuFactory {
        AbstractContainerMenu create(int containerId, Inventory inventory, ContainerLevelAccess access);
    }

    private final String titleKey;
    private final MenuFactory factory;

    public PortableStation(Item.Properties properties, String tooltipKey, String titleKey, MenuFactory factory) {
        super(properties, tooltipKey);
        this.titleKey = titleKey;
        this.factory = factory;
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        // Level access is fixed to the block position at opening time, so later movement does not
        // change where it points.
        ContainerLevelAccess access = ContainerLevelAccess.create(player.level(), player.blockPosition());
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> factory.create(id, inventory, access),
                Component.translatable(titleKey)));
    }
}
