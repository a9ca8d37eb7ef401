// Stand-in for Minecraft's RegistryAccess: the data-driven registries of a server (damage types).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<Identifier, Registry<?>> registries = new HashMap<>();

	@Override
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		// Unknown keys get a new empty registry; Minecraft throws instead.
		return (Registry<T>) registries.computeIfAbsent(key.identifier(),
				id -> new Registry<>((ResourceKey<Registry<Object>>) (ResourceKey<?>) key));
	}
}
