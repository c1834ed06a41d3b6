// Stand-in for the host (the game): a map of named values, compared by value.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    public void put(String key, Object value) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }

    public boolean contains(String key) { return values.containsKey(key); }

    public void remove(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    private <T> Optional<T> read(String key, Class<T> type) {
        Object value = values.get(key);
        // Needs the exact boxed type, so getIntOr on a value stored by putLong gives the fallback;
        // the game's getters convert between numeric tags.
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    public int getIntOr(String key, int fallback) { return read(key, Integer.class).orElse(fallback); }

    public long getLongOr(String key, long fallback) { return read(key, Long.class).orElse(fallback); }

    public float getFloatOr(String key, float fallback) { return read(key, Float.class).orElse(fallback); }

    public String getStringOr(String key, String fallback) { return read(key, String.class).orElse(fallback); }

    public boolean getBooleanOr(String key, boolean fallback) { return read(key, Boolean.class).orElse(fallback); }

    public Map<String, Object> asMap() { return values; }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
