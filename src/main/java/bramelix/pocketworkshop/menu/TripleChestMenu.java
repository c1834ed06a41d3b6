/*
 * Runs a chest menu over a nine-row buffer and shows six rows at a time. Its 54 top slots point
 * into an inner Window container that shifts every index by the scroll row times nine, so one set
 * of slots reaches all 81 buffer positions. Scroll changes arrive as menu button presses, and the
 * value reaches the client through a data slot. A SourceLock, when present, can veto clicks and
 * decides validity; without one the window is unshifted and quick-move never spills into hidden
 * rows.
 */
package bramelix.pocketworkshop.menu;

import bramelix.pocketworkshop.init.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TripleChestMenu extends AbstractContainerMenu {
    public static final int TOTAL_ROWS = 9;
    public static final int VISIBLE_ROWS = 6;
    public static final int VISIBLE_SLOTS = VISIBLE_ROWS * 9;
    /**
     * Scroll runs from 0 to 3: at 3 the last visible slot 53 maps to 53 + 27 = 80, the final
     * buffer index.
     */
    public static final int MAX_SCROLL = TOTAL_ROWS - VISIBLE_ROWS;

    private final SimpleContainer items;
    private final SourceLock lock;
    private final DataSlot scroll = DataSlot.standalone();

    /** Constructor with an empty buffer and no lock; {@link #TripleChestMenu(int, Inventory, SimpleContainer, SourceLock)} wires the real state. */
    public TripleChestMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(TOTAL_ROWS * 9), null);
    }

    public TripleChestMenu(int id, Inventory inventory, SimpleContainer items, SourceLock lock) {
        super(ModMenus.TRIPLE_CHEST.get(), id);
        this.items = items;
        this.lock = lock;
        Container window = new Window();
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            for (int column = 0; column < 9; column++) {
                // Slot indices 0 to 53 are window positions; the two numbers after the index are
                // screen coordinates.
                addSlot(new Slot(window, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        // The player's inventory slots follow from index 54 on, which quickMoveStack relies on.
        addStandardInventorySlots(inventory, 8, 139);
        addDataSlot(scroll);
    }

    public int scroll() {
        return scroll.get();
    }

    @Override
    public boolean clickMenuButton(Player player, int button) {
        // The button id is the row to scroll to; ids outside 0 to 3 are rejected.
        if (button < 0 || button > MAX_SCROLL) {
            return false;
        }
        scroll.set(button);
        return true;
    }

    @Override
    public void clicked(int slot, int button, ContainerInput input, Player player) {
        // The lock is asked before any vanilla click handling runs.
        if (lock != null && lock.blocks(this, slot, button, input, player)) {
            return;
        }
        super.clicked(slot, button, input, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < VISIBLE_SLOTS) {
            // Moves from the chest window into the player inventory, filling from the end.
            if (!moveItemStackTo(stack, VISIBLE_SLOTS, slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else {
            moveItemStackTo(stack, 0, VISIBLE_SLOTS, false);
            // the visible slots may be full while the hidden rows of the buffer still have room
            if (!stack.isEmpty() && lock != null) {
                // addItem returns what did not fit, so the source stack is trimmed to that
                // remainder.
                ItemStack rest = items.addItem(stack.copy());
                stack.setCount(rest.getCount());
            }
            // An unchanged count means nothing moved, so the slot is left alone.
            if (stack.getCount() == original.getCount()) {
                return ItemStack.EMPTY;
            }
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The lockless menu is always valid; otherwise the lock decides.
        return lock == null || lock.stillHeld(player);
    }

    private final class Window implements Container {
        private int index(int slot) {
            // At scroll 2, window slot 5 maps to buffer index 5 + 18 = 23.
            return slot + (lock == null ? 0 : scroll.get() * 9);
        }

        @Override
        public int getContainerSize() {
            return VISIBLE_SLOTS;
        }

        @Override
        public boolean isEmpty() {
            // isEmpty and clearContent act on the whole buffer, not just the visible rows.
            return items.isEmpty();
        }

        @Override
        public ItemStack getItem(int slot) {
            return items.getItem(index(slot));
        }

        @Override
        public ItemStack removeItem(int slot, int amount) {
            return items.removeItem(index(slot), amount);
        }

        @Override
        public ItemStack removeItemNoUpdate(int slot) {
            return items.removeItemNoUpdate(index(slot));
        }

        @Override
        public void setItem(int slot, ItemStack stack) {
            items.setItem(index(slot), stack);
        }

        @Override
        public void setChanged() {
            items.setChanged();
        }

        @Override
        public boolean stillValid(Player player) {
            return true;
        }

        @Override
        public void clearContent() {
            items.clearContent();
        }
    }
}
