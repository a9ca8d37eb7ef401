// Stand-in for Minecraft's LootContextParamSets: only the chest set, and the names tables are written with.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
	public static final Map<ContextKeySet, Identifier> NAMES = new HashMap<>();
	public static final ContextKeySet CHEST = register("chest");

	private static ContextKeySet register(String name) {
		ContextKeySet set = new ContextKeySet.Builder().build();
		NAMES.put(set, Identifier.withDefaultNamespace(name));
		return set;
	}
}
