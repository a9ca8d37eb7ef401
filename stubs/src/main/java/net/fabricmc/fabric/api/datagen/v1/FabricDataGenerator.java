// Stand-in for Fabric API's FabricDataGenerator: one pack whose providers run into one folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
	private final FabricDataOutput output;
	private final List<Function<CompletableFuture<HolderLookup.Provider>, DataProvider>> factories = new ArrayList<>();

	public FabricDataGenerator(Path outputDir) { this.output = new FabricDataOutput(outputDir); }

	public Pack createPack() { return new Pack(); }

	public void run() throws IOException {
		// Providers get an already-completed future of a new RegistryAccess, not the game's
		// registries.
		CompletableFuture<HolderLookup.Provider> registries = CompletableFuture.completedFuture(new RegistryAccess());
		for (Function<CompletableFuture<HolderLookup.Provider>, DataProvider> factory : factories) {
			DataProvider provider = factory.apply(registries);
			int files = provider.run();
			System.out.println("Datagen: " + provider.getName() + " wrote " + files + " files");
		}
	}

	public final class Pack {
		/**
		 * Defers creation to run and returns nothing; Fabric's addProvider creates and returns the
		 * provider.
		 */
		public <T extends DataProvider> void addProvider(Factory<T> factory) {
			factories.add(registries -> factory.create(output));
		}

		public <T extends DataProvider> void addProvider(RegistryDependentFactory<T> factory) {
			factories.add(registries -> factory.create(output, registries));
		}

		@FunctionalInterface
		public interface Factory<T extends DataProvider> { T create(FabricDataOutput output); }

		@FunctionalInterface
		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
		}
	}
}
