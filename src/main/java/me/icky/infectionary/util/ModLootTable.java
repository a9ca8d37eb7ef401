/*
 * Names seven chest loot tables in the infectionary namespace. Each key comes from create, so
 * ABANDONED_FOOD_LOOT resolves to infectionary:chests/abandoned_food_loot. The keys only point at
 * loot tables; nothing here defines their contents.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.Mod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ModLootTable {
    public static final ResourceKey<LootTable> ABANDONED_LOOT = create("abandoned_loot");
    public static final ResourceKey<LootTable> ABANDONED_RESIDENTIAL_LOOT = create("abandoned_residential_loot");
    public static final ResourceKey<LootTable> ABANDONED_MEDICAL_LOOT = create("abandoned_medical_loot");
    public static final ResourceKey<LootTable> ABANDONED_TOOLS_LOOT = create("abandoned_tools_loot");
    public static final ResourceKey<LootTable> ABANDONED_FOOD_LOOT = create("abandoned_food_loot");
    public static final ResourceKey<LootTable> ABANDONED_FUEL_LOOT = create("abandoned_fuel_loot");
    public static final ResourceKey<LootTable> ABANDONED_CACHE_LOOT = create("abandoned_cache_loot");

    /**
     * Takes the bare table name and adds the chests/ folder itself, so a name already starting
     * with chests/ would nest the folder twice.
     */
    private static ResourceKey<LootTable> create(String path) {
        return ResourceKey.create(
                Registries.LOOT_TABLE,
                Identifier.fromNamespaceAndPath("infectionary", "chests/" + path)
        );
    }

    /**
     * Only logs, but calling it loads the class and creates the keys.
     */
    public static void initialize() {
        Mod.LOGGER.info("Initalizing the loot tables");
    }
}
