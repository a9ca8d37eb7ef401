/*
 * Hooks the end of every mob's melee hit so that a hit that lands on a player has a one-in-ten
 * chance to start bleeding and a chat warning.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.Mod;
import me.icky.infectionary.effects.ModEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public class BleedingAddMixin {
    @Inject(method = "doHurtTarget", at = @At("TAIL"))
    private void bledCheck(ServerLevel level, Entity target, CallbackInfoReturnable<Boolean> cir) {
        // The injection runs at the tail, where the return value tells whether the hit landed, so
        // a missed or blocked hit ends here.
        if (cir.getReturnValue() != true) return;
        if (target instanceof Player sp) {
            Mod.LOGGER.info("Bleed check triggered");

            // nextFloat gives a value in [0, 1), so the check passes about 10% of the time.
            if (Mod.RANDOM.nextFloat() <= 0.1f) {
                sp.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 60 * 60, 0, false, false));
                sp.sendSystemMessage(Component.literal("§cYou are bleeding out, use a bandage/medkit."));
            }
        }
    }
}
