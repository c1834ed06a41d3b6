// Stand-in for the host (the game): input, fuel and result over the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipePropertySet;

public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
    private final RecipePropertySet acceptedInputs;
    private final ContainerData data;

    protected AbstractFurnaceMenu(MenuType<?> type, ResourceKey<RecipePropertySet> inputs, int containerId,
            Inventory inventory, Container container, ContainerData data) {
        super(type, containerId);
        this.acceptedInputs = inventory.player.level().recipeAccess().propertySet(inputs);
        this.data = data;
        addSlot(new Slot(container, 0, 56, 17));
        addSlot(new Slot(container, 1, 56, 53) {
            public boolean mayPlace(ItemStack stack) { return isFuel(stack); }
        });
        // A plain slot here, so taking smelted items awards no experience, unlike the game's
        // furnace result slot.
        addSlot(new Slot(container, 2, 116, 35) {
            public boolean mayPlace(ItemStack stack) { return false; }
        });
        addStandardInventorySlots(inventory, 8, 84);
        addDataSlots(data);
    }

    private static boolean isFuel(ItemStack stack) { return stack.has(DataComponents.COOKING_FUEL); }

    public boolean isLit() { return data.get(0) > 0; }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return quickMove(player, index, stack -> index < 3 ? moveItemStackTo(stack, 3, slots.size(), true)
                : acceptedInputs.test(stack) ? moveItemStackTo(stack, 0, 1, false)
                : isFuel(stack) && moveItemStackTo(stack, 1, 2, false));
    }
}
