// Stand-in for Minecraft's LookControl: records where the mob looks.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl {
	private Vec3 lookAt;

	public void setLookAt(double x, double y, double z) { lookAt = new Vec3(x, y, z); }

	public Vec3 getLookAt() { return lookAt; }
}
