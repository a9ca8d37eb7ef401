/*
 * Replaces every zombie's AI at the end of goal registration with a fixed list. The list holds
 * floating, melee attack, a block-breaking goal and looking around, plus targets for attackers,
 * uninfected players, villagers, iron golems and survivors. Both selectors are cleared first, so
 * vanilla's zombie goals are gone. Lower numbers mean higher priority.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.ai.ZombieBreakBlockGoal;
import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.entity.custom.SurvivorEntity;
import me.icky.infectionary.mixin.accessor.PathfinderMobAccessor;

import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class ZombieGoalsMixin {
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void infectionary$addBlockBreakingGoal(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;
        // Casting to the accessor interface is how the selectors are reached from this injected
        // code.
        PathfinderMobAccessor accessor = (PathfinderMobAccessor) zombie;

        GoalSelector goalSelector = accessor.getGoalSelector();
        GoalSelector targetSelector = accessor.getTargetSelector();

        // Clearing both selectors drops all goals registered so far; with no stroll goal in the
        // new list, a zombie with no target only floats and looks around.
        goalSelector.removeAllGoals(goal -> true);
        targetSelector.removeAllGoals(goal -> true);

        goalSelector.addGoal(0, new FloatGoal(zombie));
        // Speed multiplier 1.0, and false means it stops chasing a target it can no longer see.
        goalSelector.addGoal(2, new ZombieAttackGoal(zombie, 1.0, false));
        // Ranked after the attack goal at 2.
        goalSelector.addGoal(5, new ZombieBreakBlockGoal(zombie));
        goalSelector.addGoal(8, new LookAtPlayerGoal(zombie, Player.class, 8.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(zombie));

        // Priority 1 puts retaliation ahead of every other target; nearby zombies are alerted too,
        // with zombified piglins listed as the class to leave out.
        targetSelector.addGoal(1, new HurtByTargetGoal(zombie).setAlertOthers(ZombifiedPiglin.class));
        // Interval 10 means a search about once every 10 ticks on average, and line of sight is
        // required but a reachable path is not. The predicate skips any player with an infection
        // stage, though the HurtByTargetGoal above still lets a zombie turn on one who hits it.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(zombie, Player.class, 10, true, false,
                (target, level) -> !target.hasEffect(ModEffects.INFECTION_ONE) &&
                        !target.hasEffect(ModEffects.INFECTION_TWO) &&
                        !target.hasEffect(ModEffects.INFECTION_THREE) &&
                        !target.hasEffect(ModEffects.INFECTION_FOUR) &&
                        !target.hasEffect(ModEffects.INFECTION_FIVE)));
        // These three share priority 3, below players, use the default search interval and must be
        // seen.
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(zombie, AbstractVillager.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(zombie, IronGolem.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(zombie, SurvivorEntity.class, true));

    }
}
