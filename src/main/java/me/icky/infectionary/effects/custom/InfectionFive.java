/*
 * Final stage of the infection chain. While it is active it lowers attack damage, attack speed and
 * movement speed, and it shows players a countdown every tick. At the end it spawns a zombie named
 * after the player in the player's place, then hurts the player with the infection damage type.
 * InfectionFour adds it for 200 ticks, and ticking every tick is what lets the end check catch the
 * final tick.
 */
package me.icky.infectionary.effects.custom;

import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.util.ModDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

public class InfectionFive extends MobEffect {
    public InfectionFive(MobEffectCategory category, int color) {
        super(category, color);
        // reduce attack damage strongly when active
        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, Identifier.fromNamespaceAndPath("infectionary", "effect.infectionfive"), -4.0D, AttributeModifier.Operation.ADD_VALUE);
        // Movement speed drops by 0.05 and attack speed by 3.0, both as flat additions like the
        // attack damage cut above.
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.infectionfive"), -0.05F, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, Identifier.withDefaultNamespace("effect.infectionfive"), -3.0D, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity livingEntity, int amplification) {
        // Duration is in ticks, and the overlay divides it by 20 with integer division, so 200
        // ticks shows 10 seconds and 199 shows 9.
        if (livingEntity instanceof Player player) {
            // Reference to the active effect instance
            MobEffectInstance effectInstance = player.getEffect(ModEffects.INFECTION_FIVE);

            // Show the remaining time on each effect tick.
            player.sendOverlayMessage(Component.nullToEmpty("§2You are turning in: §2" + (effectInstance.getDuration()/20) + " seconds"));

            // Duration falls by one each tick, so with a check on every tick this branch runs on
            // the last tick.
            if (effectInstance.getDuration() <= 1) {
                // If effect is about to end, turn the player into a zombie
                Zombie zombie = new Zombie(serverLevel);
                zombie.setCustomName(player.getName());
                zombie.setCustomNameVisible(true);
                // The position is set before the zombie is added, so it appears where the player
                // stood.
                zombie.setPos(player.position());
                serverLevel.addFreshEntity(zombie);

                // Create custom damage source
                DamageSource damageSource = new DamageSource(serverLevel.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).get(ModDamageTypes.INFECTION.identifier()).orElseThrow());

                // kill the player
                player.hurtServer(serverLevel, damageSource, Float.MAX_VALUE);
                return true;
            }
        }
        // Non-players, and players not yet at the end, fall through to the default tick behaviour.
        return super.applyEffectTick(serverLevel, livingEntity, amplification);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        // Runs every tick so the countdown refreshes and the end check cannot skip the final tick.
        return true;
    }
}
