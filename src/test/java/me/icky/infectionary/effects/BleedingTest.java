/*
 * Covers the bleeding effect: how often a landed zombie hit starts it, how much health it drains
 * over time, and which medical items end it. Players are driven by ticking them or by calling item
 * use directly. The bleed and use helpers keep each case to three steps: hold an item, start
 * bleeding, use the item.
 */
package me.icky.infectionary.effects;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.icky.infectionary.Mod;
import me.icky.infectionary.TestHost;
import me.icky.infectionary.item.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BleedingTest {
    @Test
    void landedMobHitsBleedAboutOneInTenWithAMessage() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level);
        Zombie zombie = new Zombie(level);
        // Seeding the shared mod random makes the 1000-hit run repeatable, so the loose bound
        // below gives the same result on every run.
        Mod.RANDOM.setSeed(5);
        int bled = 0;
        for (int i = 0; i < 1000; i++) {
            // Resetting health before each hit keeps the player alive for all 1000 hits.
            player.setHealth(20);
            assertTrue(zombie.doHurtTarget(level, player));
            // removeEffect reports whether bleeding was present and clears it in the same step, so
            // each hit is judged on its own.
            if (player.removeEffect(ModEffects.BLEEDING)) bled++;
        }
        // One in ten of 1000 hits is about 100, and the window of 61 to 139 allows for chance.
        // Each bleed must also have sent exactly one chat line that mentions bleeding.
        assertTrue(bled > 60 && bled < 140, "bled " + bled);
        assertEquals(bled, player.messages.stream().filter(m -> m.getString().contains("bleeding")).count());

        // An invulnerable player cannot be hit, so doHurtTarget returns false and bleeding never
        // starts.
        player.setInvulnerable(true);
        for (int i = 0; i < 200; i++) assertFalse(zombie.doHurtTarget(level, player));
        assertFalse(player.hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void eachBleedingPlayerLosesTwoEverySecond() {
        ServerLevel level = TestHost.level();
        ServerPlayer a = TestHost.player(level), b = TestHost.player(level);
        // b gets one extra tick, so the two players are out of step, yet both must end at the same
        // health.
        b.tick();
        for (ServerPlayer p : List.of(a, b)) p.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 600, 0));
        for (int i = 0; i < 40; i++) {
            a.tick();
            b.tick();
        }
        // 40 ticks are two seconds at 20 ticks a second, and losing 2 health each second takes 20
        // down to 16.
        assertEquals(16, a.getHealth());
        assertEquals(16, b.getHealth());
    }

    @Test
    void firstAidStopsBleeding() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level);
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.BANDAGE, 2));
        // Without bleeding the bandage passes and both items stay in the stack.
        assertEquals(InteractionResult.PASS, use(level, p));
        assertEquals(2, p.getMainHandItem().getCount());
        bleed(p);
        assertEquals(InteractionResult.SUCCESS, use(level, p));
        assertFalse(p.hasEffect(ModEffects.BLEEDING));
        assertEquals(1, p.getMainHandItem().getCount());

        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.MEDKIT, 2));
        bleed(p);
        // While the player is at full health the medkit passes even though they are bleeding. At 5
        // health it heals 9 up to 14, clears the bleeding and uses up one item.
        assertEquals(InteractionResult.PASS, use(level, p));
        assertTrue(p.hasEffect(ModEffects.BLEEDING));
        assertEquals(2, p.getMainHandItem().getCount());
        p.setHealth(5);
        assertEquals(InteractionResult.SUCCESS, use(level, p));
        assertEquals(14, p.getHealth());
        assertFalse(p.hasEffect(ModEffects.BLEEDING));
        assertEquals(1, p.getMainHandItem().getCount());

        // For gauze and disinfectant only the ending of the bleeding is checked; their result and
        // the count left are not asserted.
        for (Item item : List.of(ModItems.GAUZE_ROLL, ModItems.DISINFECTANT)) {
            p.setItemInHand(MAIN_HAND, new ItemStack(item));
            bleed(p);
            use(level, p);
            assertFalse(p.hasEffect(ModEffects.BLEEDING), item.toString());
        }
    }

    private static void bleed(ServerPlayer p) {
        p.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 600, 0));
    }

    private static InteractionResult use(ServerLevel level, ServerPlayer p) {
        return p.getMainHandItem().use(level, p, MAIN_HAND);
    }
}
