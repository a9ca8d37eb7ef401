/*
 * Draws SpawnRandomNpc entities with a model baked from the survivor layer and one fixed texture.
 * The renderer uses the plain living-entity state without adding any fields.
 */
package me.icky.infectionary.rendering.SpawnRandomNPC;

import me.icky.infectionary.entity.custom.SpawnRandomNpc;
import me.icky.infectionary.rendering.ModEntityModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class RandomNpcSpawnRenderer extends MobRenderer<SpawnRandomNpc, RandomNpcSpawnRenderState, RandomNpcSpawnModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infectionary", "textures/entity/survivor_entity.png");

    public RandomNpcSpawnRenderer(EntityRendererProvider.Context context) {
        // 0.375 is the shadow radius handed to MobRenderer.
        super(context, new RandomNpcSpawnModel(context.bakeLayer(ModEntityModelLayers.SURVIVOR_ENTITY)), 0.375f);
    }

    @Override
    public RandomNpcSpawnRenderState createRenderState() {
        return new RandomNpcSpawnRenderState();
    }

    /**
     * Adds nothing beyond the base extraction, so the state holds only the standard living-entity
     * data.
     */
    @Override
    public void extractRenderState(SpawnRandomNpc entity, RandomNpcSpawnRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
    }

    /**
     * Ignores the state, so every instance is drawn with this single texture.
     */
    @Override
    public Identifier getTextureLocation(RandomNpcSpawnRenderState state) {
        return TEXTURE;
    }
}
