// Stand-in for the host (the game): only the vanilla blocks that the jobs need.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Blocks {
    /**
     * Every block here uses Block.Properties.of() with no settings, and the crafting table,
     * stonecutter, loom, cartography table, grindstone, smithing table, anvil and enchanting table
     * are plain Block; the game gives each its own properties and its own block class.
     */
    public static final Block AIR = register("air", new Block(Block.Properties.of()));
    public static final Block BOOKSHELF = register("bookshelf", new Block(Block.Properties.of()));
    public static final Block CHEST = register("chest", new ChestBlock(Block.Properties.of()));
    /**
     * Barrel, furnace, blast furnace, smoker and brewing stand are generic BaseEntityBlock here,
     * where the game uses BarrelBlock, FurnaceBlock and the like.
     */
    public static final Block BARREL = register("barrel", new BaseEntityBlock(Block.Properties.of(), () -> BlockEntityType.BARREL));
    public static final Block COMPOSTER = register("composter", new ComposterBlock(Block.Properties.of()));
    public static final Block FURNACE = register("furnace", new BaseEntityBlock(Block.Properties.of(), () -> BlockEntityType.FURNACE));
    public static final Block BLAST_FURNACE = register("blast_furnace", new BaseEntityBlock(Block.Properties.of(), () -> BlockEntityType.BLAST_FURNACE));
    public static final Block SMOKER = register("smoker", new BaseEntityBlock(Block.Properties.of(), () -> BlockEntityType.SMOKER));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Block.Properties.of()));
    public static final Block STONECUTTER = register("stonecutter", new Block(Block.Properties.of()));
    public static final Block LOOM = register("loom", new Block(Block.Properties.of()));
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table", new Block(Block.Properties.of()));
    public static final Block GRINDSTONE = register("grindstone", new Block(Block.Properties.of()));
    public static final Block SMITHING_TABLE = register("smithing_table", new Block(Block.Properties.of()));
    public static final Block ANVIL = register("anvil", new Block(Block.Properties.of()));
    public static final Block ENCHANTING_TABLE = register("enchanting_table", new Block(Block.Properties.of()));
    public static final Block BREWING_STAND = register("brewing_stand", new BaseEntityBlock(Block.Properties.of(), () -> BlockEntityType.BREWING_STAND));

    private Blocks() {}

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block);
    }
}
