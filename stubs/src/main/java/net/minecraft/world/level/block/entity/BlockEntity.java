// Stand-in for the host (the game, with Forge's capabilities): data attached to a placed block.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    private AttachCapabilitiesEvent.BlockEntities capabilities;
    public int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    /**
     * Only counts calls in changes. The game's setChanged also marks the chunk for saving and
     * updates neighbours that read the block's output signal.
     */
    public void setChanged() { changes++; }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    /**
     * Reads only the subclass data. The game's loadWithComponents also loads the data components
     * stored with the block entity.
     */
    public final void loadWithComponents(ValueInput input) { loadAdditional(input); }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
        saveAdditional(output);
        return output.buildResult();
    }

    public Packet getUpdatePacket() { return null; }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    /** Forge: asks mods for capability providers once the entity is in a level. */
    public void gatherCapabilities() {
        capabilities = AttachCapabilitiesEvent.BlockEntities.BUS.post(new AttachCapabilitiesEvent.BlockEntities(this));
    }

    public void invalidateCaps() {
        if (capabilities != null) capabilities.listeners.forEach(Runnable::run);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capabilities != null) {
            for (ICapabilityProvider provider : capabilities.providers) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }
}
