/*
 * Looks up the Fabric item storage exposed on one block face and wraps it as a function that
 * pushes a stack into it. find returns null when there is no storage or it refuses insertion.
 */
package bramelix.pocketworkshop.platform;

import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageUtil;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FabricStorageAccess implements StorageAccess {

	@Override
	public UnaryOperator<ItemStack> find( Level level, BlockPos pos, Direction face ) {
		Storage<ItemVariant> storage = ItemStorage.SIDED.find( level, pos, face );
		if ( storage == null || !storage.supportsInsertion() ) {
			return null;
		}
		return stack -> {
			// Each call opens and commits its own outer transaction, so every insertion is final
			// as soon as the function returns.
			try ( var tx = Transaction.openOuter() ) {
				long inserted = StorageUtil.tryInsertStacking( storage, ItemVariant.of( stack ), stack.getCount(), tx );
				tx.commit();
				// The caller's stack is shrunk in place and returned as the leftover. For example,
				// 64 items with 40 accepted leaves 24.
				stack.shrink( (int) inserted );
			}
			return stack;
		};
	}
}
