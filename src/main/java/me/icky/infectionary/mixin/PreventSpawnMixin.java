/*
 * Stops skeletons, creepers, spiders, endermen, witches and baby zombies from being added to a
 * server level by cancelling addFreshEntity at its start. Adult zombies and every other entity
 * pass through untouched.
 */
package me.icky.infectionary.mixin;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class PreventSpawnMixin {
    private static final Random RANDOM = new Random();

    @Inject(at = @At("HEAD"), cancellable = true, method = "addFreshEntity", remap = false)
    private void preventSpawn(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // instanceof also matches subclasses of these five types, so those are blocked as well.
        if (entity instanceof Skeleton || entity instanceof Creeper || entity instanceof Spider ||
                entity instanceof EnderMan || entity instanceof Witch) {
            // Cancelling without setting a return value makes the add return without the entity
            // entering the level; execution still falls through to the zombie check, which cannot
            // match these types.
            cir.cancel();
        }

        if (entity instanceof Zombie zombie) {
            // Only babies are dropped; an adult zombie reaches the end with nothing done.
            if (zombie.isBaby()) {
                cir.cancel();
                return;
            }
        }
    }
}
