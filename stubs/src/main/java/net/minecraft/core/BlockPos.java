// Stand-in for the host (the game): a block position.
package net.minecraft.core;

/**
 * Integer block position whose toString gives x y z separated by spaces, unlike the game's
 * BlockPos{x=, y=, z=} form.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }

    public BlockPos offset(BlockPos other) { return offset(other.getX, other.getY, other.getZ); }

    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos above() { return relative(Direction.UP); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public String toString() { return getX + " " + getY + " " + getZ; }
}
