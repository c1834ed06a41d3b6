/*
 * Keeps a brewing stand's slots and progress on the item stack through BrewingState and advances
 * it in two ways. While the menu is closed, inventoryTick runs 20-tick batches; while the vanilla
 * brewing stand menu is open, each broadcastChanges runs one tick. The SourceLock.isOpen check
 * keeps the two paths from both advancing at once. Each path writes back with saveIfDirty, and the
 * menu saves again when it closes.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.logic.BrewingState;
import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Portable brewing stand backed by a {@link BrewingState} stored on the item. While carried and
 * closed, brewing advances once a second by a batch of {@link #BATCH} ticks.
 */
public class PortableBrewingStand extends PortableItem {

    private static final int BATCH = 20;

    public PortableBrewingStand(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    /**
     * Returning false keeps the stand out of item-based containers such as bundles and shulker
     * boxes.
     */
    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner,
            @Nullable EquipmentSlot slot) {
        // Only every 20th game tick does work, so one batch of 20 ticks per second keeps the same
        // pace as one tick at a time. For example, game time 40 runs a batch and 41 to 59 return.
        if (!(owner instanceof Player player) || level.getGameTime() % BATCH != 0
                || SourceLock.isOpen(player, stack)) {
            return;
        }
        // The state is rebuilt from the stack on each call, so nothing carries over between calls
        // except what was saved onto the stack.
        BrewingState state = new BrewingState(stack);
        if (state.isIdle()) {
            return; // nothing to brew
        }
        for (int tick = 0; tick < BATCH; tick++) {
            state.tick(level);
        }
        state.saveIfDirty();
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        BrewingState state = new BrewingState(stack);
        // The stand's own 5 slots come first in the menu
        SourceLock lock = new SourceLock(stack, slot, 5, null);
        // Registered with the lock so the shared state is handed, via retarget, any replacement
        // for its source stack.
        lock.onReplaced(state::retarget);
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> lock.attach(
                new BrewingStandMenu(id, inventory, state.items,
                        state.data) {
            @Override
            public void broadcastChanges() {
                // The menu exists on both sides, but ticking and saving happen only on the server.
                if (inventory.player.level() instanceof ServerLevel serverLevel) {
                    state.tick(serverLevel);
                    state.saveIfDirty();
                }
                super.broadcastChanges();
            }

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

            @Override
            public void removed(Player user) {
                super.removed(user);
                // Writes unsaved progress back to the stack when the menu closes, instead of
                // waiting for the next carried batch.
                state.saveIfDirty();
            }
        }), Component.translatable("container.brewing")));
    }
}
