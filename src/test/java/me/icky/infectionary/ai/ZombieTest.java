/*
 * Integration tests of the mod's zombie behaviour, each on a fresh level from TestHost. They cover
 * target priority, block breaking toward a target, the cave sound on a new target, type rolls,
 * spawn rules, and alerts raised by block use and block breaking. The helpers place entities at a
 * given x on the line z 0.5, y 0, and tick a zombie until it picks a given target. Tests that seed
 * Mod.RANDOM depend on that shared generator's sequence.
 */
package me.icky.infectionary.ai;

import static me.icky.infectionary.util.ModAttachments.BLOCK_DAMAGE;
import static me.icky.infectionary.util.ZombieBlockBreakAttachments.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.icky.infectionary.Mod;
import me.icky.infectionary.TestHost;
import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.ztypes.ZStats;
import me.icky.infectionary.ztypes.ZTypesManager;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ZombieTest {
    /**
     * The position is set before the entity joins the level.
     */
    static <T extends Entity> T at(ServerLevel level, T entity, double x) {
        entity.setPos(x, 0, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    static Zombie zombie(ServerLevel level, double x) {
        return at(level, new Zombie(level), x);
    }

    /**
     * TestHost.player has already added the player, so it is only moved here.
     */
    static ServerPlayer player(ServerLevel level, double x) {
        var player = TestHost.player(level);
        player.setPos(x, 0, 0.5);
        return player;
    }

    static void untilTarget(Zombie zombie, Entity target) {
        // Allows up to 300 ticks, then fails if the zombie still has another target.
        for (int i = 0; i < 300 && zombie.getTarget() != target; i++) zombie.tick();
        assertSame(target, zombie.getTarget());
    }

    static void infect(LivingEntity entity) {
        // 1200 ticks at amplifier 0, with no ambient flag and no particles.
        entity.addEffect(new MobEffectInstance(ModEffects.INFECTION_ONE, 1200, 0, false, false));
    }

    @Test
    void noNaturalRegeneration() {
        assertFalse(TestHost.server().getGameRules().get(GameRules.NATURAL_HEALTH_REGENERATION));
    }

    @Test
    void targetsCleanPlayersThenSurvivorsVillagersGolems() {
        for (var type : List.<EntityType<? extends LivingEntity>>of(ModEntityTypes.SURVIVOR_ENTITY, EntityType.VILLAGER, EntityType.IRON_GOLEM)) {
            var level = TestHost.level();
            var zombie = zombie(level, 0);
            infect(player(level, 3));
            untilTarget(zombie, at(level, type.create(level), 4));
            untilTarget(zombie, player(level, 5));
        }
    }

    @Test
    void breaksBlocksTowardTarget() {
        ServerLevel level = TestHost.level(), other = TestHost.level();
        var pos = new BlockPos(1, 0, 0);
        // Damage of 7 on another level shows that block damage is stored per level and survives an
        // encode/decode round trip of its codec.
        setDamage(other, pos, 7);
        var saved = other.getAttached(BLOCK_DAMAGE);
        assertEquals(saved, BLOCK_DAMAGE.persistenceCodec().decode(BLOCK_DAMAGE.persistenceCodec().encode(saved)));
        for (int x = -4; x <= 5; x++) level.setBlockAndUpdate(new BlockPos(x, -1, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(pos, Blocks.OBSIDIAN.defaultBlockState());
        var zombie = zombie(level, 0.5);
        zombie.setTarget(player(level, 4.5));
        // Obsidian is still standing after 30 ticks, so it does not break.
        for (int i = 0; i < 30; i++) zombie.tick();
        assertTrue(level.getBlockState(pos).is(Blocks.OBSIDIAN));
        level.playedSounds.clear();

        level.setBlockAndUpdate(pos, Blocks.OAK_PLANKS.defaultBlockState());
        zombie.setPos(-2.5, 0, 0.5);
        for (int i = 0; i < 30; i++) zombie.tick();
        // From x -2.5, the zombie paths to the centre of the plank block at (1.5, 0, 0.5) and
        // plays no sound while still out of reach.
        assertEquals(new Vec3(1.5, 0, 0.5), zombie.getNavigation().getTargetPos());
        assertTrue(level.playedSounds.isEmpty());

        zombie.setPos(0.5, 0, 0.5);
        zombie.tick();
        // Once the zombie stands next to the block, a single tick breaks it, plays the wooden door
        // sound, and clears the damage on this level only.
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(List.of(SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR), level.playedSounds);
        assertEquals(0, getDamage(level, pos));
        assertEquals(7, getDamage(other, pos));
    }

    @Test
    void caveSoundOncePerNewTarget() {
        var level = TestHost.level();
        var zombie = zombie(level, 0);
        ServerPlayer a = player(level, 3), b = player(level, 7);
        // Fixed range of 2, the form the mod is expected to play.
        var cave = SoundEvent.createFixedRangeEvent(SoundEvents.AMBIENT_CAVE.key().identifier(), 2);
        untilTarget(zombie, a);
        for (int i = 0; i < 40; i++) zombie.tick();
        assertEquals(List.of(cave), a.playedSounds);
        zombie.setTarget(b);
        zombie.tick();
        assertEquals(List.of(cave), b.playedSounds);

        infect(a);
        infect(b);
        zombie.setTarget(null);
        zombie.tick();
        b.removeEffect(ModEffects.INFECTION_ONE);
        untilTarget(zombie, b);
        assertEquals(List.of(cave, cave), b.playedSounds);
    }

    @Test
    void walkersOrLoadedTypes() {
        var level = TestHost.level();
        // Seed 3 makes the 200 rolls repeatable, and each zombie's health, speed, damage, follow
        // range and fire state must match its type's stats.
        Mod.RANDOM.setSeed(3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            var zombie = zombie(level, 0);
            String name = zombie.getCustomName().getString();
            names.add(name);
            ZStats stats = name.equals("Walker") ? new ZStats(30, 0.15f, 1.5f, 64, false)
                    : ZTypesManager.getIds().stream().map(ZTypesManager::get)
                            .filter(type -> type.displayName().equals(name)).findFirst().orElseThrow().stats();
            assertEquals(stats, new ZStats((int) zombie.getHealth(), (float) zombie.getAttributeValue(MOVEMENT_SPEED),
                    (float) zombie.getAttributeValue(ATTACK_DAMAGE), (int) zombie.getAttributeValue(FOLLOW_RANGE), zombie.isOnFire()));
            assertEquals(zombie.getHealth(), zombie.getMaxHealth());
            assertEquals(zombie.isOnFire(), zombie.hasEffect(MobEffects.FIRE_RESISTANCE));
        }
        assertEquals(Set.of("Walker", "Runner", "Brute", "Burner"), Set.copyOf(names));
        // 180 walkers within 15, so 165 to 195 out of 200.
        assertEquals(180, names.stream().filter("Walker"::equals).count(), 15);
    }

    @Test
    void spawnRules() {
        var level = TestHost.level();
        for (var type : List.of(EntityType.SKELETON, EntityType.CREEPER, EntityType.SPIDER, EntityType.ENDERMAN, EntityType.WITCH))
            assertFalse(level.addFreshEntity(type.create(level)));
        Zombie baby = new Zombie(level);
        baby.setBaby(true);
        assertFalse(level.addFreshEntity(baby));
        assertTrue(level.addFreshEntity(new Zombie(level)));
        // The zombie spawn entry must have weight 400, groups of 3 to 6, and a selector that
        // accepts null.
        assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(e -> e.type() == EntityType.ZOMBIE && e.category() == MobCategory.MONSTER
                && e.weight() == 400 && e.minGroupSize() == 3 && e.maxGroupSize() == 6 && e.selector().test(null)));
    }

    @Test
    void blockUseAndBreakAlertZombies() {
        var level = TestHost.level();
        var player = player(level, 0);
        var pos = new BlockPos(0, 0, 0);
        List<Zombie> near = new ArrayList<>();
        // Ten idle zombies at x 10 to 19, one busy zombie at x 5 that already has a target, and
        // one at x 60.
        for (int i = 0; i < 10; i++) near.add(zombie(level, 10 + i));
        Zombie busy = zombie(level, 5), far = zombie(level, 60);
        busy.setTarget(player);
        for (Runnable event : List.<Runnable>of(
                () -> UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)),
                () -> PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, Blocks.STONE.defaultBlockState(), null))) {
            near.forEach(z -> z.getNavigation().stop());
            Mod.RANDOM.setSeed(1);
            event.run();
            long sent = near.stream().filter(z -> Vec3.ZERO.equals(z.getNavigation().getTargetPos())).count();
            // With seed 1, each event sends some but not all of the near zombies toward the
            // origin, and neither the busy zombie nor the far one.
            assertTrue(sent > 0 && sent < 10);
            for (Zombie z : List.of(busy, far)) assertNull(z.getNavigation().getTargetPos());
        }
    }
}
