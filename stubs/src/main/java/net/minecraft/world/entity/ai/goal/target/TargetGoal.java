// Stand-in for Minecraft's TargetGoal: keeps a live target within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;

	protected TargetGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		double range = getFollowDistance();
		// The game also drops invulnerable players and teammates.
		return target != null && target.isAlive() && target.level() == mob.level() && mob.distanceToSqr(target) <= range * range;
	}

	@Override
	public void stop() { mob.setTarget(null); }
}
