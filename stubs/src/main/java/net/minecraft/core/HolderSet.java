// Stand-in for the host (the game): a set of holders, such as a tag's members.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    record Named<T>(TagKey<T> key, List<Holder<T>> members) implements HolderSet<T> {
        public Stream<Holder<T>> stream() { return members.stream(); }
    }
}
