// Stand-in for Minecraft's ZombieAttackGoal: a melee attack goal for zombies.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.zombie.Zombie;

public class ZombieAttackGoal extends MeleeAttackGoal {
	public ZombieAttackGoal(Zombie zombie, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(zombie, speedModifier, followingTargetEvenIfNotSeen);
	}
}
