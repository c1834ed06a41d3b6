/*
 * Stores a furnace, blast furnace or smoker on the item through FurnaceState, built per call from
 * the stack plus the Kind's recipe type and block. While carried with no menu open on it,
 * inventoryTick runs 20 ticks every 20th game tick, hands out experience and saves. While the menu
 * is open, each broadcastChanges does a single tick through advance instead. Opening picks the
 * vanilla menu class for the Kind, wraps it so the SourceLock filters clicks and decides validity,
 * and saves on close.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.logic.FurnaceState;
import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.BlastFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.SmokerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

/**
 * Portable furnace variants (regular / blast / smoker): backed by a {@link FurnaceState} with a
 * 3-slot input/fuel/result container stored on the item, so it keeps smelting while carried.
 */
public class PortableFurnace extends PortableItem {

    private static final int BATCH = 20;

    /**
     * Each kind pairs a cooking recipe type and a block, both passed into FurnaceState, with the
     * translation key used as the menu title.
     */
    public enum Kind {
        FURNACE(RecipeType.SMELTING, Blocks.FURNACE, "container.furnace"),
        BLAST_FURNACE(RecipeType.BLASTING, Blocks.BLAST_FURNACE, "container.blast_furnace"),
        SMOKER(RecipeType.SMOKING, Blocks.SMOKER, "container.smoker");

        final RecipeType<? extends AbstractCookingRecipe> recipeType;
        final Block block;
        final String titleKey;

        Kind(RecipeType<? extends AbstractCookingRecipe> recipeType, Block block,
                String titleKey) {
            this.recipeType = recipeType;
            this.block = block;
            this.titleKey = titleKey;
        }
    }

    /**
     * Fixed per item instance; selects the recipe type, block, title and menu class.
     */
    private final Kind kind;

    public PortableFurnace(Item.Properties properties, String tooltipKey, Kind kind) {
        super(properties, tooltipKey);
        this.kind = kind;
    }

    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    /**
     * Builds a fresh state from the stack on every call. A caller that needs one state across many
     * ticks must keep that object, as open does for its menu and lock.
     */
    private FurnaceState state(ItemStack stack) {
        return new FurnaceState(stack, kind.recipeType, kind.block);
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner,
            @Nullable EquipmentSlot slot) {
        // Once a second, advance a batch of ticks while carried and not open in a menu.
        if (!(owner instanceof Player player) || level.getGameTime() % BATCH != 0) {
            return;
        }
        if (SourceLock.isOpen(player, stack)) {
            return;
        }
        FurnaceState state = state(stack);
        if (state.isIdle()) {
            return; // nothing lit and nothing to light
        }
        // For example, the call at game time 100 runs 20 FurnaceState ticks in a row, so one
        // second of carrying equals 20 ticks of smelting.
        for (int tick = 0; tick < BATCH; tick++) {
            state.tick(level);
        }
        // Experience is given after the batch and before the save, the same order that advance
        // uses.
        state.giveExperience(level, player);
        state.saveIfDirty();
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        FurnaceState state = state(stack);
        // 3 locked slots: input (0), fuel (1), result (2).
        SourceLock lock = new SourceLock(stack, slot, 3, null);
        lock.onReplaced(state::retarget); // re-targets the state at the new instance
        // The state created above is shared by the lock's replacement callback and the menu, so
        // both work on the same object.
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) -> lock.attach(createMenu(id, inventory,
                state, lock)), Component.translatable(kind.titleKey)));
    }

    /**
     * Three anonymous subclasses repeat the same four overrides because FurnaceMenu,
     * BlastFurnaceMenu and SmokerMenu are separate vanilla classes, so a change to one override
     * has to be copied to the other two. All three receive the state's container and data, so the
     * vanilla slots and progress display read straight from the item-backed state.
     */
    private AbstractContainerMenu createMenu(int id, Inventory inventory, FurnaceState state, SourceLock lock) {
        Container items = state.items;
        ContainerData data = state.data;
        // While the menu is open, the cook advances on every broadcast.
        return switch (kind) {
            case FURNACE -> new FurnaceMenu(id, inventory, items, data) {
                @Override
                public void broadcastChanges() {
                    // Ticking before super.broadcastChanges means the data sent to the client
                    // already includes this tick's progress.
                    PortableFurnace.advance(state, inventory.player);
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
                    // Validity comes from whether the lock still sees its source held, not from
                    // the container.
                    return lock.stillHeld(user);
                }

                @Override
                public void removed(Player user) {
                    super.removed(user);
                    // Closing writes pending changes back so they are not left until the next
                    // carried batch.
                    state.saveIfDirty();
                }
            };
            case BLAST_FURNACE -> new BlastFurnaceMenu(id, inventory, items, data) {
                @Override
                public void broadcastChanges() {
                    PortableFurnace.advance(state, inventory.player);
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
                    state.saveIfDirty();
                }
            };
            case SMOKER -> new SmokerMenu(id, inventory, items, data) {
                @Override
                public void broadcastChanges() {
                    PortableFurnace.advance(state, inventory.player);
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
                    state.saveIfDirty();
                }
            };
        };
    }

    /**
     * Server-side only; on the client the shared state is not ticked, so progress shown there
     * comes from the values the server sends.
     */
    private static void advance(FurnaceState state, Player player) {
        if (player.level() instanceof ServerLevel serverLevel) {
            state.tick(serverLevel);
            state.giveExperience(serverLevel, player);
            state.saveIfDirty();
        }
    }
}
