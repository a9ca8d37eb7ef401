// Stand-in for Minecraft's PathNavigation: records where the mob is sent; there is no pathfinder.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private Vec3 targetPos;

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		targetPos = new Vec3(x, y, z);
		return true;
	}

	public Path createPath(Entity target, int accuracy) { return null; }

	public void stop() { targetPos = null; }

	public Vec3 getTargetPos() { return targetPos; }
}
