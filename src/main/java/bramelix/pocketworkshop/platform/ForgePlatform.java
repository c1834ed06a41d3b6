/*
 * Forge implementation of Platform that answers fuel burn-time queries by delegating to Forge's
 * hook for the given recipe type.
 */
package bramelix.pocketworkshop.platform;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;

public class ForgePlatform implements Platform {
    @Override
    public int burnTime(ItemStack fuel, RecipeType<?> type) {
        return ForgeHooks.getBurnTime(fuel, type);
    }
}
