// Stand-in for Minecraft's Registry: a map from ids to values, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new java.util.IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		registry.add(id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		return registry.add(id, value);
	}

	public Holder.Reference<T> add(Identifier id, T value) {
		// There is no freeze here; Minecraft's frozen registries reject late additions.
		if (byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
		}
		Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
		byId.put(id, ref);
		// A value added under a second id is accepted and remapped; Minecraft rejects duplicate
		// values.
		ids.put(value, id);
		return ref;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }

	public Identifier getKey(T value) { return ids.get(value); }

	public T getValue(Identifier id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}

	public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }

	public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return get(key.identifier()); }

	public Set<Identifier> keySet() { return byId.keySet(); }

	public boolean containsKey(Identifier id) { return byId.containsKey(id); }

	public int size() { return byId.size(); }

	@Override
	public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }
}
