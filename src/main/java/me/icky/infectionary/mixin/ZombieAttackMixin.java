/*
 * Forwards every melee hit a zombie makes on a player to ZombieAttackEventCallback, passing the
 * player and the zombie so listeners can react. Unlike BleedingAddMixin, it does not read the
 * return value, so listeners fire whether or not the hit landed.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.events.custom.ZombieAttackEventCallback;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Zombie.class)
public class ZombieAttackMixin {
    @Inject(method = "doHurtTarget", at = @At("TAIL"))
    private void onZombieAttack(ServerLevel level, Entity target, CallbackInfoReturnable<Boolean> cir) {
        Zombie zombie = (Zombie) (Object) this;

        if (target instanceof Player player) {
            // Runs at the tail, after vanilla's hit logic, so listeners see the player as the hit
            // left them.
            ZombieAttackEventCallback.EVENT.invoker().interact(player, zombie);
        }
    }
}
