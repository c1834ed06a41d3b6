/*
 * Keeps a campfire's cooking slots and progress on the item through CampfireState. It runs 20
 * ticks at once every 20th game tick while carried and while no menu is open on the stack. Opening
 * builds a CampfireMenu around the same state and lock, and the soul flag picks the title and is
 * handed to the menu.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.logic.CampfireState;
import bramelix.pocketworkshop.menu.CampfireMenu;
import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Portable campfire (regular or soul) backed by a {@link CampfireState} stored on the item; it
 * keeps cooking while carried, advanced once a second by a batch of {@link #BATCH} ticks.
 */
public class PortableCampfire extends PortableItem {

    private static final int BATCH = 20;

    /**
     * Fixed per item instance; chooses between the soul and regular campfire title and is passed
     * on to CampfireMenu.
     */
    private final boolean soul;

    public PortableCampfire(Item.Properties properties, String tooltipKey, boolean soul) {
        super(properties, tooltipKey);
        this.soul = soul;
    }

    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner,
            @Nullable EquipmentSlot slot) {
        // Work happens only with a player owner, a game time divisible by 20 and no menu open on
        // this stack.
        if (!(owner instanceof Player player) || level.getGameTime() % BATCH != 0
                || SourceLock.isOpen(player, stack)) {
            return;
        }
        CampfireState state = new CampfireState(stack);
        // An idle state skips both the batch and the save.
        if (state.isIdle()) {
            return;
        }
        for (int tick = 0; tick < BATCH; tick++) {
            state.tick(level);
        }
        state.saveIfDirty();
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        CampfireState state = new CampfireState(stack);
        // CampfireState.SLOTS is the count of item-backed slots given to the lock, and the menu
        // also receives the lock so it can consult it.
        SourceLock lock = new SourceLock(stack, slot, CampfireState.SLOTS, null);
        lock.onReplaced(state::retarget);
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) ->
                lock.attach(new CampfireMenu(id, inventory, state, soul, lock)),
                Component.translatable(soul
                        ? "block.minecraft.soul_campfire" : "block.minecraft.campfire")));
    }
}
