// Stand-in for the host (the game): the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; };
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

    /** Yaw that faces this way: 0 south, 90 west, 180 north, 270 east; 0 up and down. */
    public float toYRot() {
        return switch (this) { case WEST -> 90; case NORTH -> 180; case EAST -> 270; default -> 0; };
    }

    public String getName() { return name().toLowerCase(); }

    /** Horizontal direction from a yaw in degrees: 0 south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public static Direction byName(String name) {
        for (Direction d : values()) if (d.getName().equals(name)) return d;
        return null;
    }
}
