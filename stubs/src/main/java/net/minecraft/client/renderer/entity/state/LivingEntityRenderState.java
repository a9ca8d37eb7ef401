// Stand-in for Minecraft's LivingEntityRenderState: adds the living fields.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
	public float health;
	public boolean isBaby;
}
