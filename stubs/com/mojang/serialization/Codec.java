// Stand-in for DataFixerUpper's Codec: encodes a value to plain data and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Decoding a non-String throws ClassCastException here, whereas DataFixerUpper's codec returns
     * an error result.
     */
    Codec<String> STRING = of(value -> value, data -> (String) data);

    Object encode(A value);

    A decode(Object data);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), data -> to.apply(decode(data)));
    }

    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) { return encoder.apply(value); }
            @Override
            public A decode(Object data) { return decoder.apply(data); }
        };
    }
}
