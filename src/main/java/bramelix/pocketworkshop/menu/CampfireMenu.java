package bramelix.pocketworkshop.menu;

import bramelix.pocketworkshop.init.ModMenus;
import bramelix.pocketworkshop.logic.CampfireState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipePropertySet;

/**
 * Four cooking lanes, fixed layout: lane {@code i} is input slot {@code i} (top row) and output
 * slot {@code 4 + i} (bottom row). Inputs accept campfire recipe ingredients only; outputs refuse
 * placement.
 */
public class CampfireMenu extends AbstractContainerMenu {

    public static final int LANES = 4;
    public static final int FIRST_X = 44;
    public static final int SPACING = 24;
    public static final int INPUT_Y = 17;
    public static final int OUTPUT_Y = 53;

    /**
     * Cooking progress, in the order {@link #progress} reads it back: the four lanes' cooking
     * times followed by their total cooking times.
     */
    private final ContainerData data;

    /** 1 for a soul campfire. */
    private final DataSlot soul = DataSlot.standalone();

    /** Items campfire recipes accept as input. */
    private final RecipePropertySet accepted;

    /** The live backing for this menu. Null on the client. */
    private final CampfireState state;

    private final SourceLock lock;

    private final Player owner;

    /** Client-side factory; the server sends the real contents right after opening. */
    public CampfireMenu(int containerId, Inventory inventory) {
        // Eight item slots, four inputs then four outputs. Eight data values, four cooking times
        // then four totals.
        this(containerId, inventory, new SimpleContainer(CampfireState.SLOTS), new SimpleContainerData(CampfireState.SLOTS), false, null, null);
    }

    public CampfireMenu(int containerId, Inventory inventory, CampfireState state, boolean hasSoul, SourceLock lock) {
        this(containerId, inventory, state.items, state.data, hasSoul, state, lock);
    }

    private CampfireMenu(int containerId, Inventory inventory, Container items, ContainerData data,
            boolean hasSoul, CampfireState state, SourceLock lock) {
        super(ModMenus.CAMPFIRE.get(), containerId);
        this.data = data;
        this.state = state;
        this.lock = lock;
        this.owner = inventory.player;
        this.accepted = inventory.player.level().recipeAccess().propertySet(RecipePropertySet.CAMPFIRE_INPUT);
        // Set before the slot is registered, so the first sync carries it.
        soul.set(hasSoul ? 1 : 0);

        for (int lane = 0; lane < LANES; lane++)
            addSlot(new Slot(items, lane, FIRST_X + lane * SPACING, INPUT_Y) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return accepted.test(stack);
                }
            });
        for (int lane = 0; lane < LANES; lane++)
            addSlot(new Slot(items, LANES + lane, FIRST_X + lane * SPACING, OUTPUT_Y) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });

        // Player inventory slots start at menu index 8, after the four inputs and four outputs.
        addStandardInventorySlots(inventory, 8, 84);

        // Client and server must register data in the same order: the eight cooking values, then
        // soul.
        addDataSlots(data);
        addDataSlot(soul);
    }

    public boolean isSoul() {
        return soul.get() != 0;
    }

    /** Fraction of lane {@code lane}'s current item cooked. */
    public float progress(int lane) {
        // A zero total means nothing is cooking. Example: 300 of 600 gives 0.5. The result is
        // capped at 1.
        int total = data.get(LANES + lane);
        return total <= 0 ? 0.0F : Math.min(1.0F, (float) data.get(lane) / total);
    }

    @Override
    public void broadcastChanges() {
        // Cooking advances only on the server, once per broadcast while the menu is open.
        if (state != null && owner.level() instanceof ServerLevel level) {
            state.tick(level);
            state.saveIfDirty();
        }
        super.broadcastChanges();
    }

    @Override
    public void clicked(int slotIndex, int button, ContainerInput input, Player player) {
        // Clicks the source lock blocks are ignored.
        if (lock == null || !lock.blocks(this, slotIndex, button, input, player))
            super.clicked(slotIndex, button, input, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int own = CampfireState.SLOTS; // 8 campfire slots precede the inventory
        if (slotIndex < own) {
            // Inputs and outputs both move to the inventory, filling from its end.
            if (!moveItemStackTo(stack, own, slots.size(), true))
                return ItemStack.EMPTY;
        } else if (!accepted.test(stack) || !moveItemStackTo(stack, 0, LANES, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty())
            slot.setByPlayer(ItemStack.EMPTY);
        else
            slot.setChanged();
        // Returning EMPTY when nothing moved stops the shift-click loop.
        if (stack.getCount() == original.getCount())
            return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client menu has no lock and always stays open.
        return lock == null || lock.stillHeld(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Persist any unsaved changes when the menu closes.
        if (state != null)
            state.saveIfDirty();
    }
}
