// Stand-in for the host (the game): named loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

public record LootParams(ServerLevel level, Map<ContextKey<?>, Object> values, ContextKeySet set) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> values = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder withParameter(ContextKey<T> key, T value) { values.put(key, value); return this; }

        /**
         * Does not check that required parameters are present. The game throws when any are
         * missing.
         */
        public LootParams create(ContextKeySet set) { return new LootParams(level, values, set); }
    }
}
