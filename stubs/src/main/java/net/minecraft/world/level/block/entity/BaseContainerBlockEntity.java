// Stand-in for the host (the game): a container block entity that a lock can close.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    /** The name a held item must carry to open it; empty means unlocked. */
    public String lock = "";

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public boolean canOpen(Player player) {
        return lock.isEmpty() || player.getMainHandItem().getHoverName().getString().equals(lock);
    }

    public Component getDisplayName() { return getBlockState().getBlock().getName(); }

    public static void sendChestLockedNotifications(Vec3 pos, Player player, Component name) {
        player.sendOverlayMessage(Component.translatable("container.isLocked", name));
    }
}
