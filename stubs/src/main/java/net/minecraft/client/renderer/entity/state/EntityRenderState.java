// Stand-in for Minecraft's EntityRenderState: the per-frame snapshot of an entity.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
	public double x, y, z;
	public EntityType<?> entityType;
	public Component nameTag;
}
