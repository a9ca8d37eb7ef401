/*
 * Lowers each non-creative player's thirst once every 100 ticks, and once thirst is empty it deals
 * 1 point of dehydration-type damage at that same pace instead.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.feature.Thirst;
import me.icky.infectionary.util.ModDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class PlayerThirstMixin {
    @Unique
    private int thirstTickCounter = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci) {
        ServerPlayer sp = (ServerPlayer) (Object) this;

        // Creative players return before the counter moves, so their thirst is frozen, not just
        // spared the damage.
        if (sp.isCreative()) return;

        Thirst.ThirstData thirst = Thirst.get(sp);

        thirstTickCounter++;

        // 100 ticks is five seconds at 20 ticks a second, so an empty thirst bar costs 1 health
        // every five seconds.
        if (thirstTickCounter >= 100) {
            thirstTickCounter = 0;

            if (thirst.getCurrentThirst() > 0) {
                thirst.decrementCurrentThirst();
            } else {
                // orElseThrow fails the tick if the dehydration type is missing from the registry.
                DamageSource damageSource = new DamageSource(sp.level().registryAccess()
                        .lookupOrThrow(Registries.DAMAGE_TYPE)
                        .get(ModDamageTypes.THIRST_DEHYDRATION.identifier())
                        .orElseThrow());

                sp.hurtServer(sp.level(), damageSource, 1f);
            }
        }
    }
}
