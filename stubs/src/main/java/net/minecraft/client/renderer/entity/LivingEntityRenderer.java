// Stand-in for Minecraft's LivingEntityRenderer: a model posed from the state, plus a host render method.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
		extends EntityRenderer<T, S> {
	protected M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		// The shadowRadius argument is ignored here, whereas Minecraft stores it as the renderer's
		// shadow radius.
		super(context);
		this.model = model;
	}

	public M getModel() { return model; }

	public abstract Identifier getTextureLocation(S state);

	@Override
	public void extractRenderState(T entity, S state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		state.health = entity.getHealth();
		state.isBaby = entity.isBaby();
	}

	public S render(T entity) {
		S state = createRenderState();
		extractRenderState(entity, state, 0f);
		model.setupAnim(state);
		System.out.println("render " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + " with " + getTextureLocation(state));
		return state;
	}
}
