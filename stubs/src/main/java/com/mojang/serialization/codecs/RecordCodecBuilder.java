// Stand-in for the host (DataFixerUpper): builds a map codec of a record from its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here; DataFixerUpper offers many more arities.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
            return new P2<>(a, b);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
        /**
         * Ignores instance, which DataFixerUpper uses to combine the field results.
         */
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new MapCodec<>() {
                public O decode(Map<String, Object> map) {
                    return constructor.apply(a.field.decode(map), b.field.decode(map));
                }
                public void encode(O value, Map<String, Object> map) {
                    a.field.encode(a.getter.apply(value), map);
                    b.field.encode(b.getter.apply(value), map);
                }
            };
        }
    }
}
