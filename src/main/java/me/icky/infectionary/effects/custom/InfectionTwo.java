/*
 * Second stage: cuts attack damage by 1 and attack speed by 0.3. For players, when it runs out, it
 * starts InfectionThree for 2400 ticks (two minutes).
 */
package me.icky.infectionary.effects.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class InfectionTwo extends MobEffect {
    public InfectionTwo(MobEffectCategory category, int color) {
        super(category, color);

        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, Identifier.fromNamespaceAndPath("infectionary", "effect.infectiontwo"), -1, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, Identifier.withDefaultNamespace("effect.infectiontwo"), -0.3F, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplification) {

        // Non-players skip the handoff and stay at this stage.
        if(!(livingEntity instanceof Player)) return true;

        // Because the check runs every tick, the handoff fires on the final tick. From here the
        // chain to the end of InfectionFive takes 2400 + 1200 + 200 = 3800 ticks, or 190 seconds.
        if(livingEntity.getEffect(ModEffects.INFECTION_TWO).getDuration()<=1){
            livingEntity.addEffect(new MobEffectInstance(ModEffects.INFECTION_THREE, 2400, 0, true, false, true));
        }

        return super.applyEffectTick(serverLevel,livingEntity, amplification);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        return true;
    }
}
