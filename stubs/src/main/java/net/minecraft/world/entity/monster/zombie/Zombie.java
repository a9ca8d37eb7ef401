// Stand-in for Minecraft's Zombie: a monster with its own goals, tick and melee hit (the mod's mixins target these).
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

	public Zombie(Level level) { this(EntityType.ZOMBIE, level); }

	public static AttributeSupplier.Builder createAttributes() {
		return createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23F)
				.add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0);
	}

	/**
	 * Minecraft's Zombie registers more goals, including strolling, looking at players,
	 * retaliating when hurt and targeting villagers and iron golems; this stub keeps three.
	 */
	@Override
	protected void registerGoals() {
		goalSelector.addGoal(2, new ZombieAttackGoal(this, 1.0, false));
		goalSelector.addGoal(8, new RandomLookAroundGoal(this));
		targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void tick() { super.tick(); }

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity target) { return super.doHurtTarget(level, target); }
}
