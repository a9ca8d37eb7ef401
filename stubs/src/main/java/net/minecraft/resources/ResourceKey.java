// Stand-in for Minecraft's ResourceKey: only what this mod calls.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	private final Identifier registry;
	private final Identifier identifier;

	private ResourceKey(Identifier registry, Identifier identifier) {
		this.registry = registry;
		this.identifier = identifier;
	}

	/**
	 * Builds a new key on each call, where Minecraft interns one per pair; equals compares the
	 * parts instead.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
		return new ResourceKey<>(registryKey.identifier, id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
		return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id);
	}

	public Identifier identifier() { return identifier; }

	public Identifier registry() { return registry; }

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceKey<?> k && registry.equals(k.registry) && identifier.equals(k.identifier);
	}

	@Override
	public int hashCode() { return registry.hashCode() * 31 + identifier.hashCode(); }

	@Override
	public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}
