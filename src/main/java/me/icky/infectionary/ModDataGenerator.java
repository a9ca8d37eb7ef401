/*
 * Data-generation entry point, run by Fabric's datagen task rather than in normal play. It creates
 * one pack and adds providers for models, recipes, damage types, entity tags and loot tables.
 */
package me.icky.infectionary;

import me.icky.infectionary.datagen.ModDamageTypeProvider;
import me.icky.infectionary.datagen.ModEntitiesTagProvider;
import me.icky.infectionary.datagen.ModLootTableProvider;
import me.icky.infectionary.datagen.ModModelProvider;
import me.icky.infectionary.datagen.ModRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ModDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// All five providers write into this single pack. Each is passed as a constructor
		// reference so the generator can create it with its own output and registry arguments.
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
		pack.addProvider(ModDamageTypeProvider::new);
		pack.addProvider(ModEntitiesTagProvider::new);
		pack.addProvider(ModLootTableProvider::new);
	}
}
