// Stand-in for the host (the game): a 3x3 grid whose matching crafting recipe fills the result.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private final Container craftSlots = new SimpleContainer(9) {
        public void setChanged() { slotsChanged(this); }
    };
    private final SimpleContainer resultSlots = new SimpleContainer(1);

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        this.access = access;
        addSlot(new Slot(resultSlots, 0, 124, 35) {
            public boolean mayPlace(ItemStack stack) { return false; }

            // Takes one item from each grid slot and leaves no remainders, unlike the game's
            // result slot, which leaves items such as empty buckets behind.
            public void onTake(Player player, ItemStack taken) {
                for (int i = 0; i < 9; i++) craftSlots.removeItem(i, 1);
            }
        });
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++) addSlot(new Slot(craftSlots, column + row * 3, 30 + column * 18, 17 + row * 18));
        addStandardInventorySlots(inventory, 8, 84);
    }

    @Override
    public void slotsChanged(Container container) {
        access.execute((level, pos) -> {
            if (!(level instanceof ServerLevel server)) return;
            List<ItemStack> items = new ArrayList<>();
            for (int i = 0; i < 9; i++) items.add(craftSlots.getItem(i));
            CraftingInput input = CraftingInput.of(3, 3, items);
            resultSlots.setItem(0, server.recipeAccess().getRecipeFor(RecipeType.CRAFTING, input, level)
                    .map(recipe -> recipe.value().assemble(input)).orElse(ItemStack.EMPTY));
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack moved = quickMove(player, index, stack -> index < 10
                ? moveItemStackTo(stack, 10, slots.size(), true) : moveItemStackTo(stack, 1, 10, false));
        // The result is taken once a click, as it is crafted anew each time.
        return index == 0 ? ItemStack.EMPTY : moved;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, craftSlots);
    }

    public boolean stillValid(Player player) { return stillValid(access, player, Blocks.CRAFTING_TABLE); }
}
