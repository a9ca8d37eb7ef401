/*
 * First stage: it carries no attribute penalties, and for players only it starts InfectionTwo for
 * 1200 ticks (60 seconds) when its own duration runs out.
 */
package me.icky.infectionary.effects.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class InfectionOne extends MobEffect {
    public InfectionOne(MobEffectCategory category, int color) {
        super(category, color);

    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplification) {

        // Non-players keep the effect but never advance, because the handoff below is skipped.
        if(!(livingEntity instanceof Player)) return true;

        if(livingEntity.getEffect(ModEffects.INFECTION_ONE).getDuration()<=1){
            livingEntity.addEffect(new MobEffectInstance(ModEffects.INFECTION_TWO, 1200, 0, true, false, true));
        }

        return super.applyEffectTick(serverLevel,livingEntity, amplification);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        // Checked every tick so the duration test sees the final tick.
        return true;
    }
}
