/*
 * Plays a cave ambience sound at a player each time a zombie newly picks that player as its
 * target, using a per-zombie field to remember the last player it sounded for.
 */
package me.icky.infectionary.mixin;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public class ZombieTargetMixin {
    /**
     * Last player the sound was played for; reset to null when the zombie has no target, so losing
     * and regaining the same player plays it again.
     */
    private LivingEntity target;

    @Inject(method = "tick", at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;
        if (zombie.getTarget() == null)
            target = null;

        // Switching from one player to another plays it again; a non-player target leaves the
        // field as it was, so returning to that earlier player afterwards stays silent.
        if (zombie.getTarget() instanceof Player && zombie.getTarget() != target) {
            target = zombie.getTarget();

            // A fixed-range event with range 2 makes the sound carry only about 2 blocks from the
            // player.
            SoundEvent caveSound = SoundEvent.createFixedRangeEvent(SoundEvents.AMBIENT_CAVE.key().identifier(), 2);

            // Played through the level for everyone near, the targeted player too; the player's own
            // playSound would leave that player out.
            zombie.level().playSound(null, target.blockPosition(), caveSound, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
