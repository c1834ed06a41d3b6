// Stand-in for the host (the game): three bottles, an ingredient and fuel.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipePropertySet;

public class BrewingStandMenu extends AbstractContainerMenu {
    private final RecipePropertySet reagents;

    public BrewingStandMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuType.BREWING_STAND, containerId);
        reagents = inventory.player.level().recipeAccess().propertySet(RecipePropertySet.BREWING_REAGENTS);
        for (int i = 0; i < 3; i++) {
            addSlot(new Slot(container, i, 56 + i * 23, 51) {
                // Anything that is neither fuel nor reagent fits a bottle slot here; the game's
                // bottle slots take only potions and glass bottles.
                public boolean mayPlace(ItemStack stack) { return !isFuel(stack) && !reagents.test(stack); }

                public int getMaxStackSize() { return 1; }
            });
        }
        addSlot(new Slot(container, 3, 79, 17) {
            public boolean mayPlace(ItemStack stack) { return reagents.test(stack); }
        });
        addSlot(new Slot(container, 4, 17, 17) {
            public boolean mayPlace(ItemStack stack) { return isFuel(stack); }
        });
        addStandardInventorySlots(inventory, 8, 84);
        addDataSlots(data);
    }

    private static boolean isFuel(ItemStack stack) { return stack.has(DataComponents.BREWING_FUEL); }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return quickMove(player, index, stack -> index < 5 ? moveItemStackTo(stack, 5, slots.size(), true)
                : isFuel(stack) ? moveItemStackTo(stack, 4, 5, false)
                : reagents.test(stack) ? moveItemStackTo(stack, 3, 4, false)
                : moveItemStackTo(stack, 0, 3, false));
    }

    /**
     * Always true here; the game asks the brewing stand container.
     */
    public boolean stillValid(Player player) { return true; }
}
