/*
 * Mixin accessor that exposes a Mob's goal and target selectors, so code can cast any Mob to this
 * interface and reach its AI goals.
 */
package me.icky.infectionary.mixin.accessor;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Provides accessor to the goal selectors of Mobs.
 */
@Mixin(Mob.class)
public interface PathfinderMobAccessor {
    @Accessor("goalSelector")
    GoalSelector getGoalSelector();

    @Accessor("targetSelector")
    GoalSelector getTargetSelector();
}
