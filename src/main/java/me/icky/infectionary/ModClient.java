/*
 * Client-only entry point that registers the infection and stamina HUD pieces, the custom model
 * layers, and the renderers for the two custom entity types.
 */
package me.icky.infectionary;

import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.rendering.ModEntityModelLayers;
import me.icky.infectionary.rendering.SpawnRandomNPC.RandomNpcSpawnRenderer;
import me.icky.infectionary.rendering.SurvivorEntity.SurvivorEntityRenderer;
import me.icky.infectionary.ui.InfectionUI;
import me.icky.infectionary.ui.StaminaUI;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class ModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		InfectionUI.initialize();
		StaminaUI.initialize();
		ModEntityModelLayers.registerModelLayers();

		// Constructor references let the game build each renderer later from its own context. The
		// entity type fields come from ModEntityTypes, which the common initializer sets up.
		EntityRenderers.register(ModEntityTypes.SURVIVOR_ENTITY,SurvivorEntityRenderer::new);
		EntityRenderers.register(ModEntityTypes.SPAWN_RANDOM_NPC, RandomNpcSpawnRenderer::new);
	}
}
