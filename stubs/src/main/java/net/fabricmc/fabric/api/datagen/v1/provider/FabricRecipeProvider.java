// Stand-in for Fabric API's FabricRecipeProvider: runs the mod's RecipeProvider, writes data/<ns>/recipe.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public abstract class FabricRecipeProvider implements DataProvider {
	private final FabricDataOutput output;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registriesFuture = registriesFuture;
	}

	protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter);

	@Override
	public int run() throws IOException {
		int[] files = {0};
		// Only the recipe itself is saved; Fabric API also writes the unlock advancement a recipe
		// is built with.
		createRecipeProvider(registriesFuture.join(), (id, recipe) -> {
			try {
				DataProvider.saveStable(recipe, output.json("data", "recipe", id));
				files[0]++;
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}).buildRecipes();
		return files[0];
	}
}
