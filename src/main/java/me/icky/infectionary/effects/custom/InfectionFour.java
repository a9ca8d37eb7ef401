/*
 * Fourth stage: weakens combat and movement, and drains players' hunger each tick. On its last
 * tick it hands over to InfectionFive for 200 ticks at amplifier 1, together with 200 ticks of
 * nausea.
 */
package me.icky.infectionary.effects.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class InfectionFour extends MobEffect {
    public InfectionFour(MobEffectCategory category, int color) {
        super(category, color);

        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, Identifier.fromNamespaceAndPath("infectionary", "effect.infectionfour"), -5, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, Identifier.withDefaultNamespace("effect.infectionfour"), -1D, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.infectionfour"), -0.04F, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplification) {
        if (livingEntity instanceof Player player) {
            // An exhaustion of 0.015 per tick at 20 ticks per second is 0.3 per second, or 18
            // across the 1200 ticks that InfectionThree grants.
            player.causeFoodExhaustion(0.015F);
        }

        // There is no player-only return here, so any entity carrying this effect advances to
        // InfectionFive. Both new instances are ambient with particles off, and only the next
        // stage shows an icon.
        if(livingEntity.getEffect(ModEffects.INFECTION_FOUR).getDuration()<=1){
            livingEntity.addEffect(new MobEffectInstance(ModEffects.INFECTION_FIVE, 200, 1, true, false, true));
            livingEntity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 1, true, false, false));
        }

        return super.applyEffectTick(serverLevel,livingEntity, amplification);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        return true;
    }
}
