// Stand-in for the host (the game): the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(Block owner, List<Property<?>> properties) {
    public BlockState any() {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> property : properties) values.put(property, property.values().get(0));
        return new BlockState(owner, values);
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new java.util.ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Accepts the same property twice without a check. The game's builder throws on a
         * duplicate name.
         */
        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }

        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, List.copyOf(properties)); }
    }
}
