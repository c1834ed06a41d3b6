// Stand-in for the host (DataFixerUpper): a codec between a value and a plain tree of maps, lists,
// strings, numbers and booleans (what JSON and the host's tags hold).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(s -> s, o -> (String) o);
    Codec<Integer> INT = of(i -> i, o -> ((Number) o).intValue());

    Object encode(A value);

    A decode(Object tree);

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object tree) { return decoder.apply(tree); }
        };
    }
}
