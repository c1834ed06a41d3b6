// Stand-in for the host (DataFixerUpper): a codec of a value spread over the fields of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(Map<String, Object> map);

    public abstract void encode(A value, Map<String, Object> map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(a -> { Map<String, Object> m = new LinkedHashMap<>(); encode(a, m); return m; },
                o -> {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                    return decode(m);
                });
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            public A decode(Map<String, Object> map) {
                // A missing key throws here, where DataFixerUpper returns an error DataResult
                // instead of throwing.
                if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name);
                return codec.decode(map.get(name));
            }
            public void encode(A value, Map<String, Object> map) { map.put(name, codec.encode(value)); }
        };
    }
}
