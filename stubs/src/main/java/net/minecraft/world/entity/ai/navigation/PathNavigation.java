// Stand-in for Minecraft's PathNavigation: records where the mob is sent; paths are straight lines, there is no pathfinder.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 targetPos;

	public PathNavigation(Mob mob) { this.mob = mob; }

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		targetPos = new Vec3(x, y, z);
		return true;
	}

	/** The blocks on the straight line from the mob's feet to the target's, in order; nothing is walked around. */
	public Path createPath(Entity target, int accuracy) {
		Vec3 from = mob.position(), to = target.position();
		int steps = (int) Math.ceil(Math.sqrt(from.distanceToSqr(to)));
		List<BlockPos> nodes = new ArrayList<>();
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 0 : i / (double) steps;
			BlockPos node = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
			if (!nodes.contains(node)) nodes.add(node);
		}
		return new Path(nodes);
	}

	public void stop() { targetPos = null; }

	public Vec3 getTargetPos() { return targetPos; }
}
