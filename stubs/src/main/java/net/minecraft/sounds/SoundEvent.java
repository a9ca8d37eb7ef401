// Stand-in for Minecraft's SoundEvent: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location, float fixedRange) {
	public static SoundEvent createVariableRangeEvent(Identifier location) { return new SoundEvent(location, -1); }

	public static SoundEvent createFixedRangeEvent(Identifier location, float range) {
		return new SoundEvent(location, range);
	}
}
