/*
 * Holds per-frame survivor render data: the texture to bind and whether the main hand holds
 * anything.
 */
package me.icky.infectionary.rendering.SurvivorEntity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class SurvivorEntityRenderState extends LivingEntityRenderState {
    public Identifier texture;
    public boolean holdingItem;
}
