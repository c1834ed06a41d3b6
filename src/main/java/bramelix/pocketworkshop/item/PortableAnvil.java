/*
 * Opens the vanilla anvil menu from a held item, replacing its take, click and validity behaviour
 * through an anonymous subclass. A SourceLock built from the stack and its inventory slot decides
 * whether each click goes through and whether the menu stays open. Every taken result costs the
 * item one point of durability.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Portable anvil. Reuses vanilla {@link AnvilMenu} for rename/repair/combine logic; every taken
 * result wears one point of durability off the anvil item itself.
 */
public class PortableAnvil extends PortableItem {

    public PortableAnvil(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        // Level access points at the player's block position at the moment of opening, where there
        // is no anvil block, so validity is taken from the lock instead of the vanilla block
        // check.
        ContainerLevelAccess access =
                ContainerLevelAccess.create(player.level(), player.blockPosition());
        // The anvil keeps no items on the stack, so no menu slots are counted as item-backed here;
        // the furnace passes 3 for its input, fuel and result.
        SourceLock lock = new SourceLock(stack, slot, 0, null);
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> new AnvilMenu(id,
                inventory, access) {
            @Override
            protected void onTake(Player taker, ItemStack taken) {
                // Wear the portable anvil by one durability per use.
                super.onTake(taker, taken);
                if (taker instanceof ServerPlayer serverPlayer
                        && taker.level() instanceof ServerLevel serverLevel) {
                    // Durability comes off the stack the lock reports at take time, after vanilla
                    // has finished the take. The empty callback means nothing extra happens when
                    // the anvil breaks. Off the server nothing is worn, because hurtAndBreak needs
                    // a ServerLevel and a ServerPlayer.
                    lock.source().hurtAndBreak(1, serverLevel, serverPlayer, broken -> {
                    });
                }
            }

            @Override
            public void clicked(int pos, int button, ContainerInput input, Player clicker) {
                // Clicks the lock rejects never reach the vanilla handler, so no item moves for
                // them.
                if (!lock.blocks(this, pos, button, input, clicker)) {
                    super.clicked(pos, button, input, clicker);
                }
            }

            @Override
            public boolean stillValid(Player user) {
                return lock.stillHeld(user);
            }
        }, Component.translatable("container.repair")));
    }
}
