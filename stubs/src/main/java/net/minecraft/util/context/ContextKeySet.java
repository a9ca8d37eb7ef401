// Stand-in for Minecraft's ContextKeySet: only the type and its builder, for loot table parameter sets.
package net.minecraft.util.context;

public final class ContextKeySet {
	public static class Builder {
		public ContextKeySet build() { return new ContextKeySet(); }
	}
}
