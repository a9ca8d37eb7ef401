/*
 * Data generator for the entity type tag infectionary:npcs, filled with the two types from
 * ModEntityTypes. NPCS is public so other code can test an entity type against the same key the
 * generator fills.
 */
package me.icky.infectionary.datagen;

import java.util.concurrent.CompletableFuture;

import me.icky.infectionary.entity.ModEntityTypes;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * The infectionary:npcs entity tag: the survivor and its spawner.
 */
public class ModEntitiesTagProvider extends FabricTagProvider.EntityTypeTagProvider {
    public static final TagKey<EntityType<?>> NPCS = TagKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("infectionary", "npcs"));

    public ModEntitiesTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        // valueLookupBuilder takes the EntityType objects themselves, so both fields must already
        // be initialized when tags are built.
        valueLookupBuilder(NPCS)
                .add(ModEntityTypes.SURVIVOR_ENTITY)
                .add(ModEntityTypes.SPAWN_RANDOM_NPC);
    }
}
