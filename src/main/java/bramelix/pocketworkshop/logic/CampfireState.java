/*
 * Cooks up to four foods at once inside an item stack, with no fuel. Each lane i pairs food slot i
 * with result slot LANES + i. Tick looks up the campfire recipe for every lane on each call,
 * advances that lane's progress while the result fits, and moves one cooked item out when progress
 * reaches the recipe's time. Per-lane progress and totals are loaded in the constructor and
 * written back by saveIfDirty when the dirty flag is up.
 */
package bramelix.pocketworkshop.logic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;

/**
 * A portable campfire: four food lanes that cook side by side, with no fuel needed.
 */
public class CampfireState {
    /** Lane count; each lane's food slot is paired with a result slot {@code LANES} further on. */
    public static final int LANES = 4;

    /**
     * Food slots 0 to 3, then result slots 4 to 7.
     */
    public static final int SLOTS = 8;

    public final TrackedContainer items;
    private ItemStack stack;
    private final RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipes =
            RecipeManager.createCheck(RecipeType.CAMPFIRE_COOKING);

    /**
     * Per-lane tick counters and cooking times, indexed by lane.
     */
    private final int[] progress = new int[LANES];
    private final int[] total = new int[LANES];
    private boolean dirty;

    public CampfireState(ItemStack stack) {
        this.stack = stack;
        this.items = StoredItems.load(stack, SLOTS);
        CompoundTag t = StoredItems.loadData(stack);
        for (int i = 0; i < LANES; i++) {
            progress[i] = t.getIntOr("cook" + i, 0);
            // A lane with no saved time starts at 600 ticks until a recipe sets it.
            total[i] = t.getIntOr("cook_total" + i, 600);
        }
        items.onChange(() -> dirty = true);
    }

    /** What the menu syncs to the client: each lane's progress, then each lane's total. */
    public final ContainerData data = new ContainerData() {
        @Override
        public int get(int i) {
            // Indices 0 to 3 give progress and 4 to 7 give totals; for example, i = 5 returns
            // total[1].
            return i < LANES ? progress[i] : total[i - LANES];
        }

        @Override
        public void set(int i, int v) {
        }

        @Override
        public int getCount() {
            return LANES * 2;
        }
    };

    public boolean isIdle() {
        for (int i = 0; i < LANES; i++) {
            // Result slots are not checked, so finished food left in them does not keep the
            // campfire busy.
            if (!items.getItem(i).isEmpty() || progress[i] > 0) return false;
        }
        return true;
    }

    public void tick(ServerLevel level) {
        for (int i = 0; i < LANES; i++) {
            ItemStack in = items.getItem(i);
            ItemStack result = ItemStack.EMPTY;

            if (!in.isEmpty()) {
                var input = new SingleRecipeInput(in);
                var recipe = recipes.getRecipeFor(input, level).orElse(null);
                if (recipe != null) {
                    result = recipe.value().assemble(input);
                    // Refreshed from the recipe each tick, so the bar's total follows whatever
                    // food is in the lane.
                    total[i] = recipe.value().cookingTime();
                }
            }

            // Progress advances only when the recipe yields something and the result slot can take
            // it. Dirty is raised on every such tick, so a cooking lane saves on each tick.
            if (!result.isEmpty() && fits(i, result)) {
                dirty = true;
                // With cookingTime 600, the item comes out on the 600th qualifying tick, and
                // progress goes back to 0 for the next item in the stack.
                if (++progress[i] >= total[i]) {
                    progress[i] = 0;
                    ItemStack out = items.getItem(LANES + i);
                    if (out.isEmpty()) items.setItem(LANES + i, result.copy());
                    else out.grow(result.getCount());
                    in.shrink(1);
                }
            } else if (progress[i] != 0) {
                progress[i] = 0;
                dirty = true;
            }
        }
    }

    private boolean fits(int lane, ItemStack result) {
        ItemStack out = items.getItem(LANES + lane);
        if (out.isEmpty()) return true;
        // A partial stack fits only with the same item and components and room under the lower of
        // the container's and the item's limit: 63 + 1 = 64 fits a limit of 64, but 64 + 1 does
        // not.
        return ItemStack.isSameItemSameComponents(out, result)
                && out.getCount() + result.getCount() <= Math.min(items.getMaxStackSize(), result.getMaxStackSize());
    }

    public void retarget(ItemStack stack) {
        this.stack = stack;
    }

    public void saveIfDirty() {
        if (!dirty) return;
        dirty = false;
        StoredItems.save(stack, items);
        CompoundTag t = StoredItems.loadData(stack);
        for (int i = 0; i < LANES; i++) {
            t.putInt("cook" + i, progress[i]);
            t.putInt("cook_total" + i, total[i]);
        }
        StoredItems.saveData(stack, t);
    }
}
