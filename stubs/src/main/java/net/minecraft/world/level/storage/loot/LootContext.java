// Stand-in for the host (the game): the parameters of a loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public record LootContext(LootParams params) {
    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) { this.params = params; }

        public LootContext create(Optional<Identifier> randomSequence) { return new LootContext(params); }
    }
}
