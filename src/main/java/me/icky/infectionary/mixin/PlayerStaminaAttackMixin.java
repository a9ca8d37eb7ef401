/*
 * Charges stamina for each fully charged attack by a server-side player and, once stamina is
 * spent, swaps the attack for self-damage. It reads and writes the same Stamina data that the
 * sprint tick hook drains and refills, so sprinting and fighting draw on one pool.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.util.ModDamageTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerStaminaAttackMixin {
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void onAttack(Entity entity, CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Client-side players return here, so stamina only changes on the server.
        if (!(self instanceof ServerPlayer sp)) return;

        Stamina.StaminaData stamina = Stamina.get(self);

        float strength = self.getAttackStrengthScale(0.5F);
        // Only swings at 95% charge or more are checked, so weak, spam-clicked hits cost nothing
        // and are never blocked.
        if (strength >= 0.95f) {
            int current = stamina.getCurrentStamina();

            if (current > 0) {
                // A main-hand item with any damage value costs 6, otherwise 4; nothing clamps the
                // result, so a worn weapon swung with 3 left takes stamina to -3.
                int cost = self.getMainHandItem().getDamageValue() > 0 ? 6 : 4;

                stamina.setCurrentStamina(current - cost);
            } else {
                sp.sendSystemMessage(Component.literal("§cYou are too tired!"));

                // orElseThrow makes a missing damage type fail the attack call rather than
                // silently skip the damage.
                DamageSource damageSource = new DamageSource(
                        self.level().registryAccess()
                                .lookupOrThrow(Registries.DAMAGE_TYPE)
                                .get(ModDamageTypes.STAMINA_TIRED.identifier())
                                .orElseThrow());

                sp.hurtServer(sp.level(), damageSource, 1f);

                // Cancelling at HEAD drops the whole vanilla attack, so the target takes no hit at
                // all.
                ci.cancel();
            }
        }
    }
}
