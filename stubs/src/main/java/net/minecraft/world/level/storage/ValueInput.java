// Stand-in for the host (the game): where a block entity loads its data from.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public interface ValueInput {
    <T> Optional<T> read(String key, Codec<T> codec);
}
