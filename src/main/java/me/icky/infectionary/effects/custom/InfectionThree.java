/*
 * Third stage: applies heavier combat and movement penalties, drains players' hunger, and gives
 * players random bouts of nausea. On its last tick it moves players on to InfectionFour for 1200
 * ticks.
 */
package me.icky.infectionary.effects.custom;

import me.icky.infectionary.Mod;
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

public class InfectionThree extends MobEffect {
    public InfectionThree(MobEffectCategory category, int color) {
        super(category, color);

        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, Identifier.fromNamespaceAndPath("infectionary", "effect.infectionthree"), -3, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, Identifier.withDefaultNamespace("effect.infectionthree"), -0.6F, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.infectionthree"), -0.03F, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplification) {
        if (livingEntity instanceof Player player) {
            player.causeFoodExhaustion(0.015F);
        }

        if(livingEntity instanceof Player player){
            // nextInt(0,1500) yields 0 to 1499, and the test below accepts 0 and 1, so nausea
            // starts with a 2 in 1500 chance per tick. At 20 ticks per second that is about once
            // every 37.5 seconds on average.
            int chance = Mod.RANDOM.nextInt(0,1500);

            // Over this stage's 2400 ticks, this averages about 3.2 nausea starts.
            if(chance<=1){
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 1, true, false, false));
            }
        }

        // Only players reach the stage handoff, and other entities never move to InfectionFour.
        if(!(livingEntity instanceof Player)) return true;

        if(livingEntity.getEffect(ModEffects.INFECTION_THREE).getDuration()<=1){
            livingEntity.addEffect(new MobEffectInstance(ModEffects.INFECTION_FOUR, 1200, 0, true, false, true));
        }

        return super.applyEffectTick(serverLevel,livingEntity, amplification);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        return true;
    }
}
