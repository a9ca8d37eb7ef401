// Stand-in for Minecraft's DamageSource: only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type, Entity causingEntity) {
		this.type = type;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type) { this(type, null); }

	public Entity getEntity() { return causingEntity; }

	public DamageType type() { return type.value(); }

	public String getMsgId() { return type().msgId(); }

	@Override
	public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
