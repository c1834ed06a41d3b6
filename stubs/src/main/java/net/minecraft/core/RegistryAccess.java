// Stand-in for the host (the game): the built-in registries plus the level's data registries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Looks up a registry among those passed to add, then among the built-in ones, and throws
 * IllegalStateException when neither has it.
 */
public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> data = new HashMap<>();

    public <T> void add(Registry<T> registry) { data.put(registry.key(), registry); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = data.containsKey(key) ? data.get(key) : BuiltInRegistries.byKey((ResourceKey) key);
        if (registry == null) throw new IllegalStateException("Missing registry " + key);
        return (Registry<T>) registry;
    }
}
