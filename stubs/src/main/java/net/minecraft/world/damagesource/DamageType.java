// Stand-in for Minecraft's DamageType: only what this mod calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, String scaling, float exhaustion) {
	public DamageType(String msgId, float exhaustion) { this(msgId, "when_caused_by_living_non_player", exhaustion); }
}
