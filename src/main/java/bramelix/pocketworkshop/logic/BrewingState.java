/*
 * Runs a brewing stand kept inside an item stack. The constructor reads slots and timers from the
 * stack, tick advances fuel and brewing on the server, and saveIfDirty writes them back. Slots 0–2
 * hold bottles, 3 holds the ingredient and 4 holds the fuel. Fuel is counted in brews rather than
 * ticks: each brew started spends one use, and the fuel item's speed multiplier shortens the brew.
 * The dirty flag is raised by slot changes and by tick, and saveIfDirty writes nothing while it is
 * down.
 */
package bramelix.pocketworkshop.logic;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.crafting.BrewingInput;
import net.minecraft.world.item.crafting.BrewingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipePropertySet;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

/**
 * A portable brewing stand: three bottle slots, one shared ingredient slot below them and a fuel slot.
 * <p>Each brew checks every bottle against the shared ingredient, so several bottles brew at once.
 * A brew takes {@link #BOTTLE_TOTAL} ticks, divided by the speed multiplier of the fuel.</p>
 */
public class BrewingState {
    /** Brew duration in ticks at a speed multiplier of 1. */
    private static final int BOTTLE_TOTAL = 400;

    /**
     * Slot indices; slots 0 to 2 are the bottles, which the loops below walk by number.
     */
    private static final int INGREDIENT = 3;
    private static final int FUEL = 4;

    public final TrackedContainer items;
    /**
     * The stack this state is saved to; retarget swaps it without reloading anything.
     */
    private ItemStack stack;

    private final RecipeManager.CachedCheck<BrewingInput, BrewingRecipe> recipes =
            RecipeManager.createCheck(RecipeType.BREWING);

    /**
     * Ticks left in the current brew, counting down; 0 means nothing is brewing.
     */
    private int brewTime;
    private int totalBrewTime = BOTTLE_TOTAL;
    /**
     * Brews left from the last fuel item, not ticks; totalFuel is what that item gave, for the
     * menu.
     */
    private int fuel;
    private int totalFuel = 20;
    private float speed = 1f;
    /**
     * Registry id of the ingredient the current brew started with, so a swapped ingredient cancels
     * it; empty until a brew has started.
     */
    private String brewing = "";

    private boolean dirty;

    public BrewingState(ItemStack stack) {
        this.stack = stack;
        // Five slots: three bottles, ingredient, fuel. Each value below falls back to its default
        // when the stack has no saved key.
        this.items = StoredItems.load(stack, 5);
        CompoundTag t = StoredItems.loadData(stack);
        this.brewTime = t.getIntOr("brew", 0);
        this.totalBrewTime = t.getIntOr("brew_total", BOTTLE_TOTAL);
        this.fuel = t.getIntOr("fuel", 0);
        this.totalFuel = t.getIntOr("fuel_total", 20);
        this.speed = t.getFloatOr("speed", 1f);
        this.brewing = t.getStringOr("ingredient", "");
        // Any slot change marks the state for saving.
        items.onChange(() -> dirty = true);
    }

    /** What the menu syncs to the client: brew progress, fuel left and their totals. */
    public final ContainerData data = new ContainerData() {
        @Override
        public int get(int i) {
            return switch (i) {
                case 0 -> brewTime;
                case 1 -> fuel;
                case 2 -> totalBrewTime;
                case 3 -> totalFuel;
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

    public boolean isIdle() {
        // Idle once no brew is counting down and the ingredient slot is empty; bottles and fuel
        // are not looked at.
        return brewTime <= 0 && items.getItem(INGREDIENT).isEmpty();
    }

    public void tick(ServerLevel level) {
        // Fuel first: a new fuel item is only taken once the previous one is used up.
        ItemStack fuelStack = items.getItem(FUEL);
        BrewingFuel f = fuelStack.get(DataComponents.BREWING_FUEL);
        if (fuel <= 0 && f != null) {
            var ctx = ProcessContext.of(level, Blocks.BREWING_STAND, items);
            // Uses and speed are resolved against a context of the level, the brewing stand block
            // and these slots, falling back to 0 uses and speed 1.
            fuel = f.uses().get(ctx, 0);
            totalFuel = fuel;
            speed = f.speedMultiplier().get(ctx, 1f);

            // The remainder is read before shrink, because an ItemStack emptied to zero reports
            // air as its item.
            ItemStack remainder = fuelStack.getItem().getCraftingRemainder() == null
                    ? ItemStack.EMPTY : fuelStack.getItem().getCraftingRemainder().create();
            fuelStack.shrink(1);
            // While items are left in the fuel stack, no remainder is placed.
            if (fuelStack.isEmpty()) items.setItem(FUEL, remainder);
            dirty = true;
        }

        ItemStack ingredient = items.getItem(INGREDIENT);
        // Checked every tick, so bottles or an ingredient taken out mid-brew are noticed on the
        // next tick.
        boolean brewable = isBrewable(level, ingredient);

        if (brewTime > 0) {
            brewTime--;
            // The brew lands only on the tick the countdown reaches 0 while something is still
            // brewable.
            if (brewTime == 0 && brewable) {
                brew(level, ingredient);
            } else if (!brewable || !itemId(ingredient).equals(brewing)) {
                // The thing being brewed stopped being it (a bottle went, the ingredient changed).
                brewTime = 0;
            }
            dirty = true;
        } else if (brewable && fuel > 0) {
            fuel--;
            // At speed 2 this is ceil(400 / 2) = 200 ticks; at 0.3 it is ceil(1333.3) = 1334. A
            // speed of 0 or less counts as 1. One fuel use is spent per brew, whatever the bottle
            // count.
            brewTime = (int) Math.ceil(BOTTLE_TOTAL / (speed > 0 ? speed : 1f));
            totalBrewTime = brewTime;
            brewing = itemId(ingredient);
            dirty = true;
        }
    }

    /** The standard rules: at least one bottle wants this ingredient. */
    private boolean isBrewable(ServerLevel level, ItemStack ingredient) {
        if (ingredient.isEmpty()) return false;
        // Quick filter against the level's set of brewing reagents before any recipe lookup.
        if (!level.recipeAccess().propertySet(RecipePropertySet.BREWING_REAGENTS).test(ingredient)) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            ItemStack bottle = items.getItem(i);
            if (!bottle.isEmpty() && recipes.getRecipeFor(
                    new BrewingInput(bottle, ingredient), level).isPresent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each bottle slot with a matching recipe is replaced by that recipe's result, and the others
     * are left as they are. The ingredient is spent once for the whole batch.
     */
    private void brew(ServerLevel level, ItemStack ingredient) {
        for (int i = 0; i < 3; i++) {
            ItemStack bottle = items.getItem(i);
            BrewingInput input = new BrewingInput(bottle, ingredient);
            var result = recipes.getRecipeFor(input, level);
            if (result.isPresent()) items.setItem(i, result.get().value().assemble(input));
        }
        ItemStack remainder = ingredient.getItem().getCraftingRemainder() == null
                ? ItemStack.EMPTY : ingredient.getItem().getCraftingRemainder().create();
        ingredient.shrink(1);
        if (ingredient.isEmpty()) items.setItem(INGREDIENT, remainder);
    }

    private static String itemId(ItemStack stack) {
        // The registry key as text, such as minecraft:nether_wart, compared against brewing in
        // tick.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    public void retarget(ItemStack stack) {
        this.stack = stack;
    }

    /**
     * Writes the same keys the constructor reads, so renaming one on either side loses that value
     * on reload. Items are saved before the data tag is read and updated.
     */
    public void saveIfDirty() {
        if (!dirty) return;
        dirty = false;
        StoredItems.save(stack, items);
        CompoundTag t = StoredItems.loadData(stack);
        t.putInt("brew", brewTime);
        t.putInt("brew_total", totalBrewTime);
        t.putInt("fuel", fuel);
        t.putInt("fuel_total", totalFuel);
        t.putFloat("speed", speed);
        t.putString("ingredient", brewing);
        StoredItems.saveData(stack, t);
    }
}
