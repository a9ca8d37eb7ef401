// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class that passes the selector.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final Class<T> targetType;
	private final int randomInterval;
	private final TargetingConditions.Selector selector;
	private LivingEntity found;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	/**
	 * mustSee and mustReach are ignored here; the game checks sight and, if asked, a path.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
									   boolean mustReach, TargetingConditions.Selector selector) {
		super(mob);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
	}

	@Override
	public boolean canUse() {
		// The game halves the interval, so the default 10 rolls one in 5.
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
		if (!(mob.level() instanceof ServerLevel level)) return false;
		double range = getFollowDistance();
		found = level.getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range)).stream()
				.filter(t -> t != mob && t.isAlive() && mob.distanceToSqr(t) <= range * range)
				.filter(t -> selector == null || selector.test(t, level))
				.min(Comparator.comparingDouble(mob::distanceToSqr))
				.orElse(null);
		return found != null;
	}

	@Override
	public void start() { mob.setTarget(found); }
}
