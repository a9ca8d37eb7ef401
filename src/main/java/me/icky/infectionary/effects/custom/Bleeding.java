package me.icky.infectionary.effects.custom;

import me.icky.infectionary.util.ModDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Unique;

public class Bleeding extends MobEffect {
    /**
     * This is one counter on the single registered effect object, so it is shared by every player
     * who has bleeding.
     */
    @Unique
    private int bleedingTickCounter = 0;

    public Bleeding(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity mob, int amplification) {
        // only affect players
        if (!(mob instanceof ServerPlayer sp)) return true;

        // At 20 ticks per second, the threshold below gives 2 damage once per second.
        bleedingTickCounter++;

        // deal 2 hp damage every second
        if(bleedingTickCounter >= 20){
            bleedingTickCounter = 0;

            // Create custom damage source
            DamageSource damageSource = new DamageSource(sp.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).get(ModDamageTypes.BLEEDING.identifier()).orElseThrow());

            sp.hurtServer(sp.level(), damageSource, 2);
        }

        // Keep active this tick
        return true;
    }

    /**
     * The counter only advances when the tick is applied, so this must stay true every tick.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        // apply every tick
        return true;
    }
}
