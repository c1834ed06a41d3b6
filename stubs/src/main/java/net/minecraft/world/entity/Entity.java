// Stand-in for the host (the game): something with a place in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private Level level;
    private double x, y, z;
    private float yRot;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    /**
     * Fixed at 0.6 by 1.8 for every entity; the game sizes the box by entity type.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void tick() {
    }

    @Override
    public String toString() { return getClass().getSimpleName() + " at " + blockPosition(); }
}
