/*
 * Generates chest loot tables for the seven keys in ModLootTable. generate hands each key to the
 * output along with a builder from chest, which makes a single pool with a random roll count and
 * one plain entry per listed item. No weights are set, so every entry in a table is equally likely
 * on each roll. Several items appear in more than one table, and the tables share no state.
 */
package me.icky.infectionary.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import me.icky.infectionary.item.ModItems;
import me.icky.infectionary.util.ModLootTable;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * The seven chest tables named in ModLootTable. Each is one pool of 2 to 5 rolls over items from
 * the matching regions of ModItems, every entry with the same weight.
 */
public class ModLootTableProvider extends SimpleFabricLootTableProvider {
    public ModLootTableProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registryLookup) {
        // The CHEST parameter set means these tables are built and checked for chest loot context.
        super(output, registryLookup, LootContextParamSets.CHEST);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Trade goods.
        output.accept(ModLootTable.ABANDONED_LOOT, chest(
                ModItems.SCRAP_METAL, ModItems.DUCT_TAPE, ModItems.WIRE_BUNDLE, ModItems.CIRCUIT_BOARD,
                ModItems.BATTERY, ModItems.LIGHTER, ModItems.MATCHES, ModItems.FUEL_CANISTER,
                ModItems.CLOTH_SCRAPS, ModItems.SEWING_KIT, ModItems.WRENCH, ModItems.SCREWDRIVER));

        // Residential loot mixes the food list with cloth, sewing kit, matches and purified water.
        output.accept(ModLootTable.ABANDONED_RESIDENTIAL_LOOT, chest(
                ModItems.CANNED_BEANS, ModItems.CANNED_SOUP, ModItems.CANNED_TUNA, ModItems.JERKY,
                ModItems.DRIED_FRUIT, ModItems.INSTANT_NOODLES, ModItems.CRACKERS, ModItems.PROTEIN_POWDER,
                ModItems.CLOTH_SCRAPS, ModItems.SEWING_KIT, ModItems.MATCHES, ModItems.PURIFIED_WATER));

        // Medical, advanced medical and first aid supplies.
        output.accept(ModLootTable.ABANDONED_MEDICAL_LOOT, chest(
                ModItems.BANDAGE, ModItems.MEDKIT, ModItems.ANTIDOTE, ModItems.SUPPRESSANT,
                ModItems.VITAMINS, ModItems.PAINKILLERS, ModItems.ANTIBIOTICS, ModItems.SALINE_BAG,
                ModItems.GAUZE_ROLL, ModItems.ALCOHOL_WIPES, ModItems.DISINFECTANT));

        // Tools loot is a six-item subset of the trade goods list.
        output.accept(ModLootTable.ABANDONED_TOOLS_LOOT, chest(
                ModItems.WRENCH, ModItems.SCREWDRIVER, ModItems.DUCT_TAPE, ModItems.WIRE_BUNDLE,
                ModItems.SCRAP_METAL, ModItems.BATTERY));

        // Food loot extends the residential food items with energy bar, energy drink and
        // chocolate, and leaves out the cloth and matches.
        output.accept(ModLootTable.ABANDONED_FOOD_LOOT, chest(
                ModItems.CANNED_BEANS, ModItems.CANNED_SOUP, ModItems.CANNED_TUNA, ModItems.JERKY,
                ModItems.DRIED_FRUIT, ModItems.INSTANT_NOODLES, ModItems.CRACKERS, ModItems.PROTEIN_POWDER,
                ModItems.PURIFIED_WATER, ModItems.ENERGY_BAR, ModItems.ENERGY_DRINK, ModItems.CHOCOLATE));

        output.accept(ModLootTable.ABANDONED_FUEL_LOOT, chest(
                ModItems.LIGHTER, ModItems.MATCHES, ModItems.FUEL_CANISTER, ModItems.BATTERY));

        // The three ammo types, the antidote and the medkit.
        output.accept(ModLootTable.ABANDONED_CACHE_LOOT, chest(
                ModItems.RIFLE_AMMO, ModItems.SHOTGUN_SHELLS, ModItems.PISTOL_ROUNDS,
                ModItems.ANTIDOTE, ModItems.MEDKIT));
    }

    /**
     * Example: the fuel table has four entries, so each roll picks any one of them with chance
     * 1/4, and a chest gets 2 to 5 such picks with repeats allowed. An item passed twice would get
     * two entries and twice the chance.
     */
    private static LootTable.Builder chest(Item... items) {
        // The roll count is drawn as a whole number from 2 to 5 inclusive, once per generated
        // chest.
        LootPool.Builder pool = LootPool.lootPool().setRolls(UniformGenerator.between(2, 5));
        for (Item item : items) {
            pool.add(LootItem.lootTableItem(item));
        }
        return LootTable.lootTable().withPool(pool);
    }
}
