// Stand-in for Mojang's DataFixerUpper Codec: encodes to and decodes from plain Java values (numbers, strings, maps).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class Codec<A> {
	public static final Codec<Integer> INT = new Codec<>(v -> v,
			o -> o instanceof Number n ? n.intValue() : Integer.parseInt(o.toString()));
	public static final Codec<Long> LONG = new Codec<>(v -> v,
			o -> o instanceof Number n ? n.longValue() : Long.parseLong(o.toString()));
	public static final Codec<String> STRING = new Codec<>(v -> v, o -> (String) o);

	private final Function<A, Object> encoder;
	private final Function<Object, A> decoder;

	private Codec(Function<A, Object> encoder, Function<Object, A> decoder) {
		this.encoder = encoder;
		this.decoder = decoder;
	}

	public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
		return new Codec<>(map -> {
			Map<Object, Object> out = new LinkedHashMap<>();
			map.forEach((k, v) -> {
				// As in saved data (NBT, JSON), map keys must be strings.
				if (!(keyCodec.encode(k) instanceof String key)) throw new IllegalStateException("Not a string: " + k);
				out.put(key, elementCodec.encode(v));
			});
			return out;
		}, data -> {
			Map<K, V> out = new LinkedHashMap<>();
			((Map<?, ?>) data).forEach((k, v) -> out.put(keyCodec.decode(k), elementCodec.decode(v)));
			return out;
		});
	}

	public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>(value -> encode(from.apply(value)), data -> to.apply(decode(data)));
	}

	/**
	 * Returns the value directly and throws on bad input, while DataFixerUpper's Codec works
	 * through DynamicOps and reports failure in a DataResult.
	 */
	public Object encode(A value) { return encoder.apply(value); }

	public A decode(Object data) { return decoder.apply(data); }
}
