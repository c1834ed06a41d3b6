// Stand-in for the host (the game): drops stacks into the level as item entities.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {}

    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack.copy()));
    }
}
