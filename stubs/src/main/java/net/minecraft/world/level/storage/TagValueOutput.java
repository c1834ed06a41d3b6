// Stand-in for the host (the game): saves into a tag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
    private final CompoundTag tag = new CompoundTag();

    /**
     * Ignores the reporter and registries, which the game uses when encoding.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) {
        return new TagValueOutput();
    }

    public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }

    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

    public CompoundTag buildResult() { return tag; }
}
