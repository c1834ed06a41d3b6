// Stand-in for the host (the game): a block with property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name() + " on " + getBlock);
        return (T) values.get(property);
    }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    /**
     * Adds any property or value, even one the block does not define. The game throws
     * IllegalArgumentException for both.
     */
    public <T, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public boolean is(Block block) { return getBlock == block; }

    public boolean isAir() { return getBlock == Blocks.AIR; }

    @Override
    public String toString() { return getBlock + (values.isEmpty() ? "" : values.toString()); }
}
