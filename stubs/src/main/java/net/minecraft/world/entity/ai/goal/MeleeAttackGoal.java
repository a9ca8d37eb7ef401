// Stand-in for Minecraft's MeleeAttackGoal: hits a target in reach at most once a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	/**
	 * Reach here is two blocks between positions; the game tests bounding boxes.
	 */
	private static final double REACH_SQ = 4.0;
	protected final PathfinderMob mob;
	private final double speedModifier;
	private int ticksUntilNextAttack;

	/**
	 * followingTargetEvenIfNotSeen is ignored here, unlike the game.
	 */
	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity target = mob.getTarget();
		// No pathfinder: a target counts as reachable only when it is already in reach.
		return target != null && target.isAlive() && mob.distanceToSqr(target) <= REACH_SQ;
	}

	@Override
	public void start() { ticksUntilNextAttack = 0; }

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		if (target == null) return;
		mob.getLookControl().setLookAt(target.getX(), target.getEyePosition().y, target.getZ());
		mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (ticksUntilNextAttack == 0 && mob.distanceToSqr(target) <= REACH_SQ && mob.level() instanceof ServerLevel level) {
			ticksUntilNextAttack = 20;
			mob.doHurtTarget(level, target);
		}
	}
}
