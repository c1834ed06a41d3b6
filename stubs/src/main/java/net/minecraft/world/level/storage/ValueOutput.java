// Stand-in for the host (the game): where a block entity saves its data.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
    <T> void store(String key, Codec<T> codec, T value);

    void putBoolean(String key, boolean value);
}
