package me.icky.infectionary.effects.custom;

import me.icky.infectionary.util.ModDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Bleeding extends MobEffect {
    public Bleeding(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel serverLevel, LivingEntity mob, int amplification) {
        // only affect players
        if (!(mob instanceof ServerPlayer sp)) return true;

        // deal 2 hp damage every second, counted on each player's own ticks (20 per second)
        if(sp.tickCount % 20 == 0){
            // Create custom damage source
            DamageSource damageSource = new DamageSource(sp.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).get(ModDamageTypes.BLEEDING.identifier()).orElseThrow());

            sp.hurtServer(sp.level(), damageSource, 2);
        }

        // Keep active this tick
        return true;
    }

    /**
     * Each player's tick count is checked only on applied ticks, so this must stay true every tick.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplification) {
        // apply every tick
        return true;
    }
}
