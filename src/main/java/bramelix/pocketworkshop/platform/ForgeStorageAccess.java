/*
 * Finds an inserter for the storage at a position and face through Forge's item-handler
 * capability. It returns null when there is no block entity or no handler on that face.
 */
package bramelix.pocketworkshop.platform;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/** Forge implementation of {@link StorageAccess}, backed by the item-handler capability. */
public class ForgeStorageAccess implements StorageAccess {

    @Override
    public UnaryOperator<ItemStack> find(Level level, BlockPos pos, Direction face) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // resolve() unwraps the LazyOptional, so an absent capability becomes null instead of a
        // wrapper.
        IItemHandler handler = blockEntity == null ? null
                : blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, face).resolve().orElse(null);
        if (handler == null) {
            return null;
        }
        // Inserts the stack and returns whatever did not fit.
        return stack -> ItemHandlerHelper.insertItemStacked(handler, stack, false);
    }
}
