package bramelix.pocketworkshop.platform;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Adapter for loader-specific item-storage integration.
 *
 * Returns a function that inserts a stack into the storage found at the given block face,
 * shrinks the stack by the inserted amount and returns it. Returns {@code null} if no storage
 * accepting insertion was found.
 */
public interface StorageAccess {

	/**
	 * Callers must null-check the result. The returned function changes the stack it receives and
	 * returns it.
	 */
	@Nullable UnaryOperator<ItemStack> find( Level level, BlockPos pos, Direction face );

}
