/*
 * Drains a player's stamina while sprinting and refills it otherwise, once a second, and locks
 * sprinting when it runs out. The head-of-tick hook does the accounting on a 20-tick counter, and
 * the tail hook repeats the sprint cut so sprinting set during the tick cannot survive while
 * locked. The lock holds until stamina is back to 10, and the -5 floor makes that rest longer.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.feature.Stamina;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class PlayerStaminaMixin {
    /**
     * Counts ticks up to 20 so stamina changes once a second rather than every tick; each player
     * has their own counter.
     */
    @Unique
    private int staminaTickCounter = 0;
    /**
     * Set when stamina runs out; while true, sprinting is switched off at both the head and the
     * tail of every tick.
     */
    @Unique
    private boolean sprintLocked = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci) {
        Player self = (Player) (Object) this;

        Stamina.StaminaData stamina = Stamina.get(self);

        int currentStamina = stamina.getCurrentStamina();

        // The lock lifts only at 10, so a player cannot sprint again the moment one point returns.
        if (sprintLocked) {
            if (currentStamina >= 10) {
                sprintLocked = false;
            } else if (self.isSprinting()) {
                self.setSprinting(false);
            }
        }

        staminaTickCounter++;

        if (staminaTickCounter >= 20) {
            staminaTickCounter = 0;

            if (self.isSprinting() && !sprintLocked) {
                if (stamina.getCurrentStamina() > 0) {

                    // Creative players return before stamina is taken; the counter has already
                    // been reset, so the check repeats each second.
                    if (self.isCreative()) return;

                    int next = stamina.decrementCurrentStamina();

                    if (next <= 0) {
                        sprintLocked = true;

                        // Pushed to -5 rather than left at 0, so the player must rest longer
                        // before reaching the unlock at 10.
                        stamina.setCurrentStamina(-5);

                        self.setSprinting(false);
                    }
                } else {
                    sprintLocked = true;

                    // Stamina can be at or below 0 here from attack costs, for example -3;
                    // darkness only applies while it is above -5, so it is not reapplied each
                    // second once stamina sits at the floor.
                    if (stamina.getCurrentStamina() > -5) {
                        stamina.setCurrentStamina(-5);

                        // 60 ticks of Darkness is three seconds.
                        self.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0, true, false, false));
                    }

                    self.setSprinting(false);
                }
            } else {
                // This branch also runs while locked, so a locked player refills during the lock.
                stamina.incrementCurrentStamina();
            }

        }

    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tickTail(CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Catches sprinting started during the tick after the head check ran.
        if (sprintLocked && self.isSprinting()) {
            self.setSprinting(false);
        }
    }

}
