// Stand-in for the host (Forge): queues entries and registers them when their registry fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modId;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modId) {
        this.key = key;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry.getRegistryKey(), modId);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) {
        return new DeferredRegister<>(key, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Duplicate names are not rejected here, unlike Forge, which throws
        // IllegalArgumentException at this call.
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(modId, name));
        entries.put(object, supplier);
        return object;
    }

    /**
     * Each call adds another listener, so the entries are registered again; Forge throws
     * IllegalStateException on a second bus registration.
     */
    public void register(BusGroup bus) {
        RegisterEvent.getBus(bus).addListener(event -> {
            if (!event.getRegistryKey().equals(key)) return;
            Registry<T> registry = BuiltInRegistries.byKey(key);
            entries.forEach((object, supplier) -> {
                @SuppressWarnings("unchecked") RegistryObject<Object> o = (RegistryObject<Object>) object;
                @SuppressWarnings("unchecked") T value = (T) supplier.get();
                registry.register(o.getId(), value);
                o.value = value;
            });
        });
    }
}
