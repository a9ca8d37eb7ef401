/*
 * Declares the survivor entity's model layer location and registers its mesh, which
 * RandomNpcSpawnRenderer later bakes by this same location.
 */
package me.icky.infectionary.rendering;

import me.icky.infectionary.rendering.SurvivorEntity.SurvivorEntityModel;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

public class ModEntityModelLayers {
    public static final ModelLayerLocation SURVIVOR_ENTITY = createMain("survivor_entity");

    /**
     * For "survivor_entity" this gives model infectionary:survivor_entity with layer name "main".
     */
    private static ModelLayerLocation createMain(String name) {
        return new ModelLayerLocation(
                Identifier.fromNamespaceAndPath("infectionary", name),
                "main"
        );
    }

    public static void registerModelLayers() {
        // Ties the layer to SurvivorEntityModel's mesh builder so that bakeLayer can resolve it.
        ModelLayerRegistry.registerModelLayer(SURVIVOR_ENTITY, SurvivorEntityModel::getTexturedModelData);
    }
}
