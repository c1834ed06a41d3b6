// Stand-in for the host (the game): loads from a tag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public record TagValueInput(CompoundTag tag) implements ValueInput {
    /**
     * Ignores the reporter and registries, which the game uses when decoding.
     */
    public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
        return new TagValueInput(tag);
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return tag.contains(key) ? Optional.of(codec.decode(tag.get(key))) : Optional.empty();
    }
}
