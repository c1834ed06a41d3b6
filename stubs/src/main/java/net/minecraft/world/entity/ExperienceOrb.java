// Stand-in for the host (the game): experience dropped into the level.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, Vec3 pos, int value) {
        super(level);
        setPos(pos.x(), pos.y(), pos.z());
        this.value = value;
    }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        // Spawns one orb; the game splits the amount among several.
        level.addFreshEntity(new ExperienceOrb(level, pos, amount));
    }

    @Override
    public String toString() { return "experience orb of " + value; }
}
