package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Portable ender chest: opens the player's own ender chest inventory, so nothing is stored on the
 * item itself.
 */
public class PortableEnderChest extends PortableItem {

    public PortableEnderChest(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    /**
     * No slot of this menu is stored on the item, so the lock covers zero slots.
     */
    @Override
    public void open(Player player, ItemStack stack, int slot) {
        SourceLock lock = new SourceLock(stack, slot, 0, null);
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> new ChestMenu(MenuType.GENERIC_9x3,
                id, inventory, player.getEnderChestInventory(), 3) {
            @Override
            public void clicked(int pos, int button, ContainerInput input, Player clicker) {
                if (!lock.blocks(this, pos, button, input, clicker)) {
                    super.clicked(pos, button, input, clicker);
                }
            }

            @Override
            public boolean stillValid(Player user) {
                return lock.stillHeld(user);
            }
        }, Component.translatable("container.enderchest")));
    }
}
