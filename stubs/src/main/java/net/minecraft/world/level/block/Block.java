// Stand-in for the host (the game): a block type with its states and interaction hooks.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;
    /** Block loot tables loaded from data: the items each block drops. */
    public static final Map<Identifier, List<Item>> LOOT_TABLES = new HashMap<>();
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        defaultState = stateDefinition.any();
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }

        /**
         * Ignores the key and returns the same properties, whereas the game stores it as the
         * block's id.
         */
        public Properties setId(ResourceKey<Block> key) { return this; }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) {
    }

    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public boolean hasAnalogOutputSignal(BlockState state) { return false; }

    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) { return 0; }

    public Component getName() {
        Identifier id = BuiltInRegistries.BLOCK.getKey(this);
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }

    @Override
    public Item asItem() { return BlockItem.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** The block's loot table, or the block itself where it has none. */
    public static List<ItemStack> getDrops(BlockState state) {
        // Each listed item drops as a single stack, with no rolls, conditions or counts, unlike
        // the game's loot tables.
        List<Item> table = LOOT_TABLES.get(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
        List<ItemStack> drops = new ArrayList<>();
        for (Item item : table != null ? table : List.of(state.getBlock().asItem())) drops.add(new ItemStack(item));
        return drops;
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
