/*
 * Generates the mod's two shapeless crafting recipes through an anonymous RecipeProvider built for
 * each registry lookup. The bandage made from cloth scraps is itself an ingredient of the medkit,
 * so the two recipes form a chain. Each recipe's unlock advancement fires when the player holds
 * its first ingredient.
 */
package me.icky.infectionary.datagen;

import java.util.concurrent.CompletableFuture;

import me.icky.infectionary.item.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

/**
 * The two crafting recipes. Each unlocks once the player holds its first ingredient.
 */
public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter) {
        // buildRecipes saves into the exporter captured from createRecipeProvider, so recipes go
        // to the output this call was given.
        return new RecipeProvider(registryLookup, exporter) {
            @Override
            public void buildRecipes() {
                // Two cloth scraps make one bandage.
                shapeless(RecipeCategory.MISC, ModItems.BANDAGE)
                        .requires(ModItems.CLOTH_SCRAPS, 2)
                        .unlockedBy(getHasName(ModItems.CLOTH_SCRAPS), has(ModItems.CLOTH_SCRAPS))
                        .save(exporter);

                // Needs one bandage, one gauze roll and one alcohol wipes. It unlocks on the
                // bandage alone, even if the player holds only the gauze or the wipes.
                shapeless(RecipeCategory.MISC, ModItems.MEDKIT)
                        .requires(ModItems.BANDAGE)
                        .requires(ModItems.GAUZE_ROLL)
                        .requires(ModItems.ALCOHOL_WIPES)
                        .unlockedBy(getHasName(ModItems.BANDAGE), has(ModItems.BANDAGE))
                        .save(exporter);
            }
        };
    }

    @Override
    public String getName() {
        // The label this provider shows in data generation output.
        return "Infectionary Recipes";
    }
}
