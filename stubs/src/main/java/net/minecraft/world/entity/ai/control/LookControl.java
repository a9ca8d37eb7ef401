// Stand-in for Minecraft's LookControl: the stand-in turns no heads.
package net.minecraft.world.entity.ai.control;

public class LookControl {
	public void setLookAt(double x, double y, double z) { }
}
