// Stand-in for the host (Forge): fuel time from the item's cooking fuel component.
package net.minecraftforge.common;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public final class ForgeHooks {
    private ForgeHooks() {}

    public static int getBurnTime(ItemStack stack, RecipeType<?> type) {
        return ResolvableInt.getFromItem(stack, DataComponents.COOKING_FUEL, CookingFuel::burnTime, null, 0);
    }
}
