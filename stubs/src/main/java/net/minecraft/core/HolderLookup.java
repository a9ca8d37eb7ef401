// Stand-in for Minecraft's HolderLookup: only what this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	interface Provider { <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key); }
}
