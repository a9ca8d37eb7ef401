package me.icky.infectionary.events;

import java.util.List;

import me.icky.infectionary.Mod;
import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.events.custom.ZombieAttackEventCallback;
import me.icky.infectionary.util.ModStarterKit;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;

/**
 * Registers the mod's gameplay hooks: no natural regeneration, infection on zombie attacks, zombie
 * alerts on block use and break, and the starter kit on join.
 */
public class ModEvents {

    /**
     * Call this once during mod init, because each call registers every listener again.
     */
    public static void initialize() {
        Mod.LOGGER.info("Registering Events");

        // Disable health regen on server start
        ServerLifecycleEvents.SERVER_STARTED.register(
                server -> server.getGameRules().set(GameRules.NATURAL_HEALTH_REGENERATION, false, server));

        // Chance to get infected when attacked by a zombie
        ZombieAttackEventCallback.EVENT.register((player, zombie) -> {

            // 15% base chance
            if (Mod.RANDOM.nextFloat() > 0.15)
                return InteractionResult.PASS;

            // Don't reapply if already has active infection
            if (player.hasEffect(ModEffects.INFECTION_ONE) ||
                    player.hasEffect(ModEffects.INFECTION_TWO) || 
                    player.hasEffect(ModEffects.INFECTION_THREE) ||
                    player.hasEffect(ModEffects.INFECTION_FOUR) ||
                    player.hasEffect(ModEffects.INFECTION_FIVE))
                return InteractionResult.PASS;
            

            // Apply infection
            player.addEffect(new MobEffectInstance(
                    ModEffects.INFECTION_ONE,
                    1200, // 1 minute duration
                    0,
                    false, false));

            // Message
            player.sendSystemMessage(
                    Component.literal("§2You have been §aInfected."));

            // Always PASS, so the infection roll never stops other listeners of this event.
            return InteractionResult.PASS;
        });

        // Alert Zombies on interact
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Alerts are sent only by the server-side call, since the callback also fires on the
            // client.
            if (!world.isClientSide()) {
                BlockPos pos = hitResult.getBlockPos();
                alertZombies(world, pos);
            }
            // PASS leaves the normal block interaction unchanged.
            return InteractionResult.PASS;
        });

        // Alert Zombies on break
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.isClientSide()) {
                alertZombies(world, pos);
            }
        });

        // Give starter kit on first join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // This runs on every join, not only the first.
            ModStarterKit.giveOnFirstJoin(handler.player);
        });
    }

    // Checks for zombies in a 50 block radius and tells them to investigate the
    // location
    public static void alertZombies(Level world, BlockPos pos) {
        // AABB(pos) is the one-block box and inflate adds 50 on every side, so the search is a
        // 101-block cube, not a sphere.
        List<Zombie> zombies = world.getEntitiesOfClass(Zombie.class,
                new AABB(pos).inflate(50.0));
        for (Zombie zombie : zombies) {
            // 70% chance then alert a zombie to investigate
            if (zombie.getTarget() == null && Mod.RANDOM.nextFloat() < 0.7f) {
                investigate(zombie, pos);
            }
        }
    }

    // Tells the zombies to investigate the location
    private static void investigate(Zombie zombie, BlockPos pos) {
        // This moves the zombie to the block's corner coordinates at speed modifier 1, and a new
        // alert replaces the current path.
        zombie.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 1);
    }
}
