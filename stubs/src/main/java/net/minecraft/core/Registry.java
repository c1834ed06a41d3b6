// Stand-in for the host (the game): values by id, in registration order, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new LinkedHashMap<>();
    private final List<T> values = new ArrayList<>();
    private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(Identifier id, V value) {
        // This registry never freezes, so late registration works here; the game's registries
        // refuse it once frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, value);
        ids.put(value, id);
        values.add(value);
        return value;
    }

    public Identifier getKey(T value) { return ids.get(value); }

    public T getValue(Identifier id) { return byId.get(id); }

    public List<T> values() { return List.copyOf(values); }

    public Map<Identifier, T> entries() { return byId; }

    @SafeVarargs
    public final void bindTag(TagKey<T> tag, T... members) {
        // Adds to any earlier members here; the game's tag binding replaces a tag's contents.
        tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(List.of(members));
    }

    public boolean isIn(TagKey<T> tag, T value) { return tags.getOrDefault(tag, List.of()).contains(value); }

    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        List<T> members = tags.get(tag);
        return members == null ? Optional.empty()
                : Optional.of(new HolderSet.Named<>(tag, members.stream().map(Holder::direct).toList()));
    }

    public IdMap<Holder<T>> asHolderIdMap() {
        return new IdMap<>() {
            public int getId(Holder<T> holder) { return values.indexOf(holder.value()); }
            public Holder<T> byId(int id) { return id < 0 || id >= values.size() ? null : Holder.direct(values.get(id)); }
        };
    }
}
