/*
 * Rolls once per unnamed zombie. About nine in ten become a "Walker" with fixed stats, and the
 * rest take their name and stats from a type picked by ZTypesManager. Stats are written as
 * attribute base values, with health filled after the maximum is raised. The name set here also
 * makes the zombie count as named, so the check at the top passes it by if it is added again.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.Mod;
import me.icky.infectionary.ztypes.ZType;
import me.icky.infectionary.ztypes.ZTypesManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives every unnamed zombie a type as it is added to a level, before it enters the world. A
 * zombie that already carries a custom name (a turned player) keeps it and gets no type.
 */
@Mixin(ServerLevel.class)
public class ZombieTypesMixin {
    @Inject(at = @At("HEAD"), method = "addFreshEntity", remap = false)
    private void assignZombieType(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof Zombie zombie && !zombie.hasCustomName()) {
            float doType = Mod.RANDOM.nextFloat();

            // nextFloat is in [0, 1), so 0.1 and up, about 90% of rolls, makes a Walker, and the
            // rest pick a type.
            if (doType >= 0.1) {
                zombie.setCustomName(Component.literal("Walker"));

                // Max health is raised before setHealth, because setHealth clamps to the current
                // maximum; in the other order the zombie would start capped at vanilla's 20.
                zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30D);
                zombie.setHealth(30f);

                zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.15D);

                zombie.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.5D);

                // 64 blocks is well beyond vanilla's zombie follow range, so Walkers notice and
                // keep targets from far off.
                zombie.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(64D);

            } else {
                ZType type = ZTypesManager.getRandomType();

                zombie.setCustomName(type.getDisplayName());

                zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(type.stats().health());
                // The same order as for Walkers: first the maximum, then fill health to it.
                zombie.setHealth(type.stats().health());

                zombie.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(type.stats().speed());

                zombie.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(type.stats().damage());

                zombie.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(type.stats().follow_range());

                if (type.stats().on_fire()) {
                    // Both last Integer.MAX_VALUE ticks, so the zombie burns for its whole life
                    // without taking fire damage; the effect is ambient with particles hidden.
                    zombie.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false));
                    zombie.setRemainingFireTicks(Integer.MAX_VALUE);
                }
            }
        }
    }
}
