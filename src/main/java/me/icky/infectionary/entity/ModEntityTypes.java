/*
 * Registers the mod's two entity types under the infectionary namespace when the class loads; both
 * are creatures of player size. initialize logs and registers each type's default attributes from
 * its class's createAttributes. Both steps must happen before either type is spawned, or the new
 * mobs lack those attributes.
 */
package me.icky.infectionary.entity;

import me.icky.infectionary.Mod;
import me.icky.infectionary.entity.custom.SpawnRandomNpc;
import me.icky.infectionary.entity.custom.SurvivorEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers the survivor NPC and the random-NPC spawner, both player-sized creatures.
 */
public class ModEntityTypes {
    /**
     * Hitbox of 0.6 wide by 1.8 tall, the same as a player.
     */
    public static final EntityType<SurvivorEntity> SURVIVOR_ENTITY = register("survivor_entity",
            EntityType.Builder.of(SurvivorEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));

    public static final EntityType<SpawnRandomNpc> SPAWN_RANDOM_NPC = register("spawn_random_npc",
            EntityType.Builder.of(SpawnRandomNpc::new, MobCategory.CREATURE).sized(0.6f, 1.8f));

    /**
     * Example: the name survivor_entity gives the key infectionary:survivor_entity. The same key
     * is passed to build and to the registry, so the type's own key and its registry entry agree.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("infectionary", name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    /**
     * Loading the class registers both types; their default attributes are registered here.
     */
    public static void initialize() {
        Mod.LOGGER.info("Registering entity types");
        FabricDefaultAttributeRegistry.register(SURVIVOR_ENTITY, SurvivorEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SPAWN_RANDOM_NPC, SpawnRandomNpc.createAttributes());
    }
}
