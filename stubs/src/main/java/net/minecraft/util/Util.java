// Stand-in for Minecraft's Util: only the clock this mod reads, which the host may fix.
package net.minecraft.util;

public class Util {
	public static Long fixedMillis;

	public static long getMillis() { return fixedMillis != null ? fixedMillis : System.nanoTime() / 1_000_000L; }
}
