// Stand-in for the host (Forge).
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    /**
     * These entries only report a registry key, unlike Forge's full registries.
     */
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;

    private ForgeRegistries() {}
}
