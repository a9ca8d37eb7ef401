// Stand-in for Fabric API's FabricModelProvider: runs the block and item model generators, writes assets.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
	private final FabricDataOutput output;

	public FabricModelProvider(FabricDataOutput output) { this.output = output; }

	public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);

	public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);

	@Override
	public String getName() { return "Model Definitions"; }

	/**
	 * Writes every collected file before returning their count, unlike the game's
	 * DataProvider.run, which takes a CachedOutput and returns a CompletableFuture.
	 */
	@Override
	public int run() throws IOException {
		Map<Path, JsonObject> files = new LinkedHashMap<>();
		generateBlockStateModels(new BlockModelGenerators());
		generateItemModels(new ItemModelGenerators((kind, id, json) -> files.put(output.json("assets", kind, id), json)));
		for (Map.Entry<Path, JsonObject> file : files.entrySet()) {
			DataProvider.saveStable(file.getValue(), file.getKey());
		}
		return files.size();
	}
}
