/*
 * Adds a zombie entry to the monster spawns of every biome, with weight 400 and groups of 3 to 6.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModSpawns {
    public static void initialize() {
        Mod.LOGGER.info("Registering custom spawn rates");
        // The entry is added alongside a biome's existing spawns rather than replacing them.
        BiomeModifications.addSpawn(
                BiomeSelectors.all(),
                MobCategory.MONSTER,
                EntityType.ZOMBIE,
                400,
                3,
                6
        );
    }
}
