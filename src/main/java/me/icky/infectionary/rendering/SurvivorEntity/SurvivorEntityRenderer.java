/*
 * Draws survivor mobs with a model baked from the survivor model layer and a shadow radius of
 * 0.375. Each frame the renderer copies entity data into its own render state, then reads the
 * texture back from that state, so the texture drawn is whatever the entity reported at
 * extraction.
 */
package me.icky.infectionary.rendering.SurvivorEntity;

import me.icky.infectionary.entity.custom.SurvivorEntity;
import me.icky.infectionary.rendering.ModEntityModelLayers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class SurvivorEntityRenderer extends MobRenderer<SurvivorEntity, SurvivorEntityRenderState, SurvivorEntityModel> {
    public SurvivorEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new SurvivorEntityModel(context.bakeLayer(ModEntityModelLayers.SURVIVOR_ENTITY)), 0.375f);
    }

    @Override
    public SurvivorEntityRenderState createRenderState() {
        return new SurvivorEntityRenderState();
    }

    @Override
    public void extractRenderState(SurvivorEntity entity, SurvivorEntityRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.texture = entity.getTexture();
        // Only the main hand counts, so an item held only in the off hand leaves holdingItem
        // false.
        state.holdingItem = !entity.getMainHandItem().isEmpty();
    }

    @Override
    public Identifier getTextureLocation(SurvivorEntityRenderState state) {
        return state.texture;
    }
}
