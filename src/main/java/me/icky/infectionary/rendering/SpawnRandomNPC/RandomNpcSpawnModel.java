package me.icky.infectionary.rendering.SpawnRandomNPC;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Baked from the survivor layer (ModEntityModelLayers.SURVIVOR_ENTITY); the spawner stands still,
 * so there is nothing to animate.
 */
public class RandomNpcSpawnModel extends EntityModel<RandomNpcSpawnRenderState> {
    public RandomNpcSpawnModel(ModelPart root) {
        super(root);
    }
}
