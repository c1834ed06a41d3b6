package bramelix.pocketworkshop.logic;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.WorldlyContainerHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Helpers that find a container in the world and move stored items into it.
 */
public final class Deposit {
    private Deposit() {
    }

    /**
     * Block-provided containers take precedence over block entities. Null when the position holds
     * no container.
     */
    public static @Nullable Container containerAt(Level level, BlockPos pos) {
        var state = level.getBlockState(pos);
        if (state.getBlock() instanceof WorldlyContainerHolder holder) {
            return holder.getContainer(state, level, pos);
        }
        // Vanilla double chests fuse two block entities into one container.
        if (state.getBlock() instanceof ChestBlock chest) {
            return ChestBlock.getContainer(chest, state, level, pos, true);
        }
        return level.getBlockEntity(pos) instanceof Container container ? container : null;
    }

    /** Offers each stored stack to the target and returns how many items were moved. */
    public static int moveAll(Container from, UnaryOperator<ItemStack> target) {
        int moved = 0;
        for (int slot = 0; slot < from.getContainerSize(); slot++) {
            var stack = from.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            int before = stack.getCount();
            // The target gets a copy, so a slot is only rewritten when its count actually dropped.
            var rest = target.apply(stack.copy());
            // A remainder no smaller than the original leaves the slot untouched and adds nothing
            // to the count.
            if (rest.getCount() < before) {
                moved += before - rest.getCount();
                from.setItem(slot, rest);
            }
        }
        return moved;
    }

    /**
     * Inserts the stack into the container's slots for the given face: a first pass tops up
     * matching stacks, a second fills empty slots. Returns what is left of the stack.
     */
    public static ItemStack insert(Container to, ItemStack stack, Direction face) {
        int[] slots = slots(to, face);
        boolean changed = false;
        // Merging first fills partial stacks before any empty slot is used.
        for (int pass = 0; pass < 2; pass++) {
            for (int slot : slots) {
                if (stack.isEmpty()) {
                    break;
                }
                changed |= insertInSlot(to, stack, slot, face, pass == 0);
            }
        }
        if (changed) {
            // Called once per insert, and only if some slot changed.
            to.setChanged();
        }
        return stack;
    }

    /** mergePass = true: only top up stacks of the same item. false: fill an empty slot. */
    private static boolean insertInSlot(Container to, ItemStack stack, int slot, Direction face, boolean mergePass) {
        var current = to.getItem(slot);
        // The merge pass needs an occupied slot and the fill pass an empty one. Placement is
        // tested with a single item.
        if (current.isEmpty() != mergePass && canPlace(to, stack.copyWithCount(1), slot, face)) {
            if (!mergePass) {
                // One item opens the slot, then the merge pass tops it up. This keeps the slot
                // within the stack limit.
                to.setItem(slot, stack.split(1));
                if (!stack.isEmpty()) {
                    // Top up the new stack with the rest.
                    insertInSlot(to, stack, slot, face, true);
                }
                return true;
            }
            // For example, a container limit of 64, an item maximum of 16 and 10 already present
            // give 6.
            int space = Math.min(to.getMaxStackSize(stack), stack.getMaxStackSize()) - current.getCount();
            if (space > 0 && ItemStack.isSameItemSameComponents(current, stack)) {
                int count = Math.min(space, stack.getCount());
                to.setItem(slot, current.copyWithCount(current.getCount() + count));
                stack.shrink(count);
                return true;
            }
        }
        return false;
    }

    private static boolean canPlace(Container to, ItemStack stack, int slot, Direction face) {
        return to.canPlaceItem(slot, stack)
                && (!(to instanceof WorldlyContainer worldly) || worldly.canPlaceItemThroughFace(slot, stack, face));
    }

    private static int[] slots(Container to, Direction face) {
        if (to instanceof WorldlyContainer worldly) {
            // Only the slots exposed on the clicked face are used, in the order returned.
            return worldly.getSlotsForFace(face);
        }
        int[] slots = new int[to.getContainerSize()];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }
        return slots;
    }
}
