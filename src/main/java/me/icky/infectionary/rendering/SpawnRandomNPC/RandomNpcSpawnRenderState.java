/*
 * Render state for the random-spawn NPC that adds no fields.
 */
package me.icky.infectionary.rendering.SpawnRandomNPC;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class RandomNpcSpawnRenderState extends LivingEntityRenderState {
}
