package bramelix.pocketworkshop.logic;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

/**
 * The shared logic of every furnace-shaped workbench: fuel burning, cooking progress and stored
 * experience, all kept on the workbench's item stack.
 */
public class FurnaceState {
    /** Slot indices within {@link #items}, shared by every furnace-shaped block. */
    public static final int INPUT = 0;
    /**
     * Slot order matches the three slots loaded in the constructor.
     */
    public static final int FUEL = 1;
    public static final int RESULT = 2;

    public final TrackedContainer items;
    private ItemStack stack;

    private final RecipeManager.CachedCheck<SingleRecipeInput, ? extends AbstractCookingRecipe> recipes;
    /**
     * Passed to the fuel values as the block doing the processing.
     */
    private final Block block;

    private int litTime;
    private int litTotal;
    private int cookTime;
    private int cookTotal = 200;
    /**
     * Fractional experience earned by finished items and not yet paid out.
     */
    private float storedXp;
    /** Speed multiplier of whatever fuel burned last. */
    private float speed = 1f;

    private boolean dirty;

    public FurnaceState(ItemStack stack, RecipeType<? extends AbstractCookingRecipe> type, Block block) {
        this.stack = stack;
        this.recipes = RecipeManager.createCheck(type);
        this.block = block;
        this.items = StoredItems.load(stack, 3);
        CompoundTag t = StoredItems.loadData(stack);
        this.litTime = t.getIntOr("lit", 0);
        this.litTotal = t.getIntOr("lit_total", 0);
        this.cookTime = t.getIntOr("cook", 0);
        this.cookTotal = t.getIntOr("cook_total", 200);
        this.speed = t.getFloatOr("speed", 1f);
        this.storedXp = t.getFloatOr("xp", 0f);
        items.onChange(() -> dirty = true);
    }

    /**
     * What the menu syncs to the client: burn time left and its total, cooking progress and its total.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int get(int i) {
            return switch (i) {
                case 0 -> litTime;
                case 1 -> litTotal;
                case 2 -> cookTime;
                case 3 -> cookTotal;
                default -> 0;
            };
        }

        @Override
        public void set(int i, int v) {
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    /** Idle when no fuel will be consumed and no cooking will progress. Ticking it is wasted work. */
    public boolean isIdle() {
        // With input and fuel both present this is never idle, even if the input has no recipe.
        return litTime <= 0 && cookTime <= 0
                && (items.getItem(INPUT).isEmpty() || items.getItem(FUEL).isEmpty());
    }

    public void tick(ServerLevel level) {
        boolean burning = false;
        if (litTime > 0) {
            litTime--;
            // False on the tick the fire goes out, so a new fuel item can be lit that same tick
            // without a gap.
            burning = litTime > 0;
            dirty = true;
        }

        ItemStack fuel = items.getItem(FUEL);
        ItemStack ingredient = items.getItem(INPUT);
        RecipeHolder<? extends AbstractCookingRecipe> recipe = null;

        // Runs when a lit fire can keep cooking, or when both slots are filled and a fire could be
        // lit.
        if (burning || (!fuel.isEmpty() && !ingredient.isEmpty())) {
            var input = new SingleRecipeInput(ingredient);
            // With an empty input a lit fire still burns down, with nothing cooking.
            if (!ingredient.isEmpty()) {
                recipe = recipes.getRecipeFor(input, level).orElse(null);
            }
            ItemStack result = recipe == null ? ItemStack.EMPTY : recipe.value().assemble(input);

            if (!result.isEmpty() && fits(result)) {
                // Recomputed every tick, so a changed recipe or fuel speed takes effect at once.
                cookTotal = cookTime(recipe.value());

                if (!burning) {
                    // Light and cook the same tick, as the furnace does.
                    var ctx = ProcessContext.of(level, block, items);
                    int burn = ResolvableInt.getFromItem(fuel, DataComponents.COOKING_FUEL,
                            CookingFuel::burnTime, ctx, 0);
                    // A zero burn time means the item isn't fuel: nothing is consumed and progress
                    // resets below.
                    if (burn > 0) {
                        speed = ResolvableFloat.getFromItem(fuel, DataComponents.COOKING_FUEL,
                                CookingFuel::speedMultiplier, ctx, 1f);
                        // Recompute with the new multiplier now that it's known.
                        cookTotal = cookTime(recipe.value());
                        litTime = burn;
                        litTotal = burn;
                        consumeFuel(fuel);
                        burning = true;
                    }
                }

                if (burning) {
                    cookTime++;
                    // Using >= also finishes at once if progress already exceeds a shorter new
                    // total.
                    if (cookTime >= cookTotal) {
                        cookTime = 0;
                        finish(ingredient, result);
                        storedXp += recipe.value().experience();
                    }
                } else {
                    // Cookable but unlit with unusable fuel: progress drops to zero at once.
                    cookTime = 0;
                }
                dirty = true;
            } else if (cookTime != 0) {
                // Nothing to cook, or no room: the arrow resets without losing heat.
                cookTime = 0;
                dirty = true;
            }
        } else if (cookTime > 0) {
            // Unlit and missing fuel or ingredient: progress cools down two ticks at a time.
            cookTime = Mth.clamp(cookTime - 2, 0, cookTotal);
            dirty = true;
        }
    }

    private int cookTime(AbstractCookingRecipe recipe) {
        // Scaled by the fuel's speed; a non-positive speed leaves the recipe's time as it is.
        return speed > 0 ? (int) Math.ceil(recipe.cookingTime() / speed) : recipe.cookingTime();
    }

    private boolean fits(ItemStack result) {
        ItemStack out = items.getItem(RESULT);
        if (out.isEmpty()) return true;
        return ItemStack.isSameItemSameComponents(out, result)
                && out.getCount() + result.getCount() <= Math.min(items.getMaxStackSize(), result.getMaxStackSize());
    }

    private void finish(ItemStack ingredient, ItemStack result) {
        ItemStack out = items.getItem(RESULT);
        if (out.isEmpty()) items.setItem(RESULT, result.copy());
        else out.grow(result.getCount());

        // A wet sponge drying over an empty bucket in the fuel slot fills that bucket with water.
        if (ingredient.is(Items.WET_SPONGE) && items.getItem(FUEL).is(Items.BUCKET)) {
            items.setItem(FUEL, new ItemStack(Items.WATER_BUCKET));
        }
        // Shrunk after the sponge check, so the check still sees the sponge when it is the last
        // one.
        ingredient.shrink(1);
    }

    private void consumeFuel(ItemStack fuel) {
        // Fuel with a crafting remainder (a lava bucket) leaves it behind once the stack is used up.
        ItemStack remainder = fuel.getItem().getCraftingRemainder() == null
                ? ItemStack.EMPTY : fuel.getItem().getCraftingRemainder().create();
        fuel.shrink(1);
        if (fuel.isEmpty()) items.setItem(FUEL, remainder);
    }

    /**
     * Pay out the whole XP points and keep the fraction for later.
     */
    public void giveExperience(ServerLevel level, Player player) {
        // Storing 2.7 pays 2 points and keeps about 0.7.
        int whole = Mth.floor(storedXp);
        if (whole > 0) {
            storedXp -= whole;
            ExperienceOrb.award(level, player.position(), whole);
            dirty = true;
        }
    }

    public void retarget(ItemStack stack) {
        this.stack = stack;
    }

    public void saveIfDirty() {
        if (!dirty) return;
        dirty = false;
        StoredItems.save(stack, items);
        CompoundTag t = StoredItems.loadData(stack);
        t.putInt("lit", litTime);
        t.putInt("lit_total", litTotal);
        t.putInt("cook", cookTime);
        t.putInt("cook_total", cookTotal);
        t.putFloat("xp", storedXp);
        t.putFloat("speed", speed);
        StoredItems.saveData(stack, t);

        // The lit look is the first CustomModelData flag; it is only rewritten when it changes.
        boolean lit = litTime > 0;
        CustomModelData before = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        boolean wasLit = before != null && !before.flags().isEmpty() && before.flags().get(0);
        if (lit != wasLit) {
            stack.set(DataComponents.CUSTOM_MODEL_DATA,
                    new CustomModelData(List.of(), List.of(lit), List.of(), List.of()));
        }
    }
}
