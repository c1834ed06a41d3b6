// Stand-in for the host (the game): blocks, block entities, entities, time and weather of a world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final RecipeAccess recipeAccess;
    private final DimensionType dimensionType;
    private final EnvironmentAttributeSystem environmentAttributes = new EnvironmentAttributeSystem();
    /**
     * Fixed seed, so each new level gives the same random sequence, unlike the game's level
     * random.
     */
    private final RandomSource random = RandomSource.create(0L);
    protected long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;

    public Level(boolean clientSide, RegistryAccess registryAccess, RecipeAccess recipeAccess, DimensionType dimensionType) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
        this.recipeAccess = recipeAccess;
        this.dimensionType = dimensionType;
    }

    public boolean isClientSide() { return clientSide; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public RecipeAccess recipeAccess() { return recipeAccess; }

    public DimensionType dimensionType() { return dimensionType; }

    public EnvironmentAttributeSystem environmentAttributes() { return environmentAttributes; }

    public RandomSource getRandom() { return random; }

    public long getGameTime() { return gameTime; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long time) { dayTime = time; }

    public boolean isBrightOutside() {
        long time = Math.floorMod(dayTime, 24000L);
        return time < 12542 || time > 23459;
    }

    public boolean isRaining() { return raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    public boolean isThundering() { return thundering; }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        if (thundering) raining = true;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Ignores the flags and always returns true, unlike the game, which sends updates as the flags
     * ask and returns false when the state did not change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.getBlock() != state.getBlock()) removeBlockEntity(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity existing = blockEntities.get(pos);
        if (existing != null) existing.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.newBlockEntity(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
                created.gatherCapabilities();
            }
        }
        state.getBlock().onPlace(state, this, pos, old);
        return true;
    }

    private void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.invalidateCaps();
    }

    /** Breaks the block: its entity's removal side effects run, then its drops fall. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        BlockEntity entity = getBlockEntity(pos);
        if (entity != null) entity.preRemoveSideEffects(pos, state);
        if (drop) {
            for (ItemStack stack : Block.getDrops(state)) {
                Containers.dropItemStack(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
            }
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
    }

    /**
     * Empty here, whereas the game passes the change on to clients and level listeners.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    public List<? extends Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(area) && filter.test(e)).toList();
    }

    /**
     * Only records the sound id and position in the sounds list; nothing is played or sent to
     * players as in the game.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location() + " at " + pos);
    }

    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location() + " at " + at.blockPosition());
    }
}
