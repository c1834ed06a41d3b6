package bramelix.pocketworkshop.init;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.block.DockingStationBlock;
import bramelix.pocketworkshop.block.DockingStationBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Blocchi della mod: la docking station e il suo block entity.
 */
public class ModBlocks {

    public static final Supplier<Block> DOCKING_STATION = ModRegistry.REGISTRAR.block("docking_station",
            () -> new DockingStationBlock(Block.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Constants.id("docking_station")))));

    /** Valid for the docking station block only. */
    public static final Supplier<BlockEntityType<DockingStationBlockEntity>> DOCKING_STATION_ENTITY =
            ModRegistry.REGISTRAR.blockEntity("docking_station", DockingStationBlockEntity::new, DOCKING_STATION);

    /** Punto comune d'ingresso (chiamato da {@link ModRegistry#init}); {@code <clinit>} registra i blocchi. */
    public static void init() {}
}
