// Stand-in for Minecraft's ARGB colour helpers: only what this mod calls.
package net.minecraft.util;

public class ARGB {
	public static int white(float alpha) {
		int a = Math.max(0, Math.min(255, (int) Math.floor(alpha * 255.0f)));
		return a << 24 | 0xFFFFFF;
	}
}
