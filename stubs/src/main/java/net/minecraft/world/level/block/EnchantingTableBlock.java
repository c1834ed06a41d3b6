// Stand-in for the host (the game): where bookshelves power an enchanting table.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class EnchantingTableBlock {
    /** Two blocks out on each side, at the table's height and one above. */
    public static final List<BlockPos> BOOKSHELF_OFFSETS = offsets();

    private EnchantingTableBlock() {}

    private static List<BlockPos> offsets() {
        List<BlockPos> offsets = new ArrayList<>();
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                if (Math.abs(x) == 2 || Math.abs(z) == 2)
                    for (int y = 0; y <= 1; y++) offsets.add(new BlockPos(x, y, z));
        return offsets;
    }

    /** A bookshelf at the offset, with air between it and the table. */
    public static boolean isValidBookShelf(Level level, BlockPos table, BlockPos offset) {
        return level.getBlockState(table.offset(offset)).is(Blocks.BOOKSHELF)
                && level.getBlockState(table.offset(offset.getX() / 2, offset.getY(), offset.getZ() / 2)).isAir();
    }
}
