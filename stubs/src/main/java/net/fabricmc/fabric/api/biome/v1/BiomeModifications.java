// Stand-in for Fabric API's BiomeModifications: spawn entries are kept in a list for the host to read.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class BiomeModifications {
	public static final List<SpawnEntry> SPAWNS = new CopyOnWriteArrayList<>();

	private BiomeModifications() { }

	/**
	 * The entry is only listed for the host to read; unlike Fabric API, no biome's spawns change.
	 */
	public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory spawnGroup, EntityType<?> entityType,
			int weight, int minGroupSize, int maxGroupSize) {
		SPAWNS.add(new SpawnEntry(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
	}

	public record SpawnEntry(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type,
			int weight, int minGroupSize, int maxGroupSize) {
	}
}
