// Stand-in for Fabric API's SimpleFabricLootTableProvider: tables of one context type, written to data/<ns>/loot_table.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public abstract class SimpleFabricLootTableProvider implements DataProvider {
	private final FabricDataOutput output;
	private final ContextKeySet lootContextType;

	/**
	 * The registry lookup is dropped and never used, while Fabric API keeps it for subclasses to
	 * resolve registry entries.
	 */
	public SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registryLookup, ContextKeySet lootContextType) {
		this.output = output;
		this.lootContextType = lootContextType;
	}

	public abstract void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);

	@Override
	public String getName() { return LootContextParamSets.NAMES.get(lootContextType) + " Loot Tables"; }

	@Override
	public int run() throws IOException {
		Map<ResourceKey<LootTable>, LootTable.Builder> tables = new LinkedHashMap<>();
		generate(tables::put);
		for (Map.Entry<ResourceKey<LootTable>, LootTable.Builder> table : tables.entrySet()) {
			ResourceKey<LootTable> key = table.getKey();
			DataProvider.saveStable(table.getValue().setParamSet(lootContextType).toJson(),
					output.json("data", key.registry().getPath(), key.identifier()));
		}
		return tables.size();
	}
}
