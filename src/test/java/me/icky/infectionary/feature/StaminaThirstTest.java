/*
 * Checks stamina and thirst as players tick: sprint drain and rest regain, the sprint lock once
 * stamina runs out, the stamina cost of charged attacks, thirst decay and dehydration damage, and
 * the action bar that shows both. Stamina.get and Thirst.get return each player's data; the tests
 * set that data directly and read it back after ticking.
 */
package me.icky.infectionary.feature;

import static org.junit.jupiter.api.Assertions.*;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.item.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class StaminaThirstTest {
    static void tick(ServerPlayer p, int n) {
        for (int i = 0; i < n; i++) p.tick();
    }

    @Test
    void sprintingDrainsRestRegainsAndEmptyStaminaLocksSprinting() {
        ServerPlayer p = TestHost.player(TestHost.level());
        Stamina.StaminaData s = Stamina.get(p);
        s.setCurrentStamina(50);
        // Resting for 20 ticks adds 1, taking 50 to 51; sprinting for 20 ticks takes 1 away, back
        // to 50.
        tick(p, 20);
        assertEquals(51, s.getCurrentStamina());
        p.setSprinting(true);
        tick(p, 20);
        assertEquals(50, s.getCurrentStamina());

        s.setCurrentStamina(0);
        tick(p, 20);
        // Reaching zero drops stamina to -5 and brings darkness.
        assertEquals(-5, s.getCurrentStamina());
        assertTrue(p.hasEffect(MobEffects.DARKNESS));
        // Sprinting is switched off on each of the next 300 ticks while stamina climbs from -5 to
        // 10; after that, sprinting sticks again.
        for (int i = 0; i < 300; i++) {
            p.setSprinting(true);
            p.tick();
            assertFalse(p.isSprinting());
        }
        assertEquals(10, s.getCurrentStamina());
        p.setSprinting(true);
        p.tick();
        assertTrue(p.isSprinting());

        // With instabuild on, stamina does not change.
        p.getAbilities().instabuild = true;
        tick(p, 20);
        assertEquals(10, s.getCurrentStamina());
        // Sprinting down to zero locks too.
        p.getAbilities().instabuild = false;
        // Sprinting is still on from above, so 20 ticks take 1 down to 0, the lock sets -5 and the
        // sprint stops.
        s.setCurrentStamina(1);
        tick(p, 20);
        assertEquals(-5, s.getCurrentStamina());
        assertFalse(p.isSprinting());
    }

    @Test
    void chargedAttacksCostStaminaAndExhaustedSwingsHurt() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level), target = TestHost.player(level);
        Stamina.StaminaData s = Stamina.get(p);
        // Five ticks let the attack charge; the first, charged attack costs 4, taking 100 to 96.
        tick(p, 5);
        p.attack(target);
        p.attack(target); // uncharged: free
        assertEquals(96, s.getCurrentStamina());
        ItemStack worn = new ItemStack(ModItems.WRENCH);
        // The wrench carries one point of damage; its charged hit costs 6, taking 96 to 90, and
        // leaves the target at 17.
        worn.setDamageValue(1);
        p.setItemInHand(InteractionHand.MAIN_HAND, worn);
        tick(p, 5);
        p.attack(target);
        assertEquals(90, s.getCurrentStamina());
        assertEquals(17, target.getHealth());

        // At zero stamina a charged swing leaves the target untouched, costs the attacker 1 health
        // and sends the too-tired message as the player's first message.
        s.setCurrentStamina(0);
        tick(p, 5);
        p.attack(target);
        assertEquals(17, target.getHealth());
        assertEquals(19, p.getHealth());
        assertEquals("§cYou are too tired!", p.messages.get(0).getString());
    }

    @Test
    void thirstFallsEveryFiveSecondsThenDehydrationHurts() {
        ServerPlayer p = TestHost.player(TestHost.level());
        Thirst.ThirstData t = Thirst.get(p);
        // Thirst drops by 1 on the 100th tick, five seconds at 20 ticks a second.
        tick(p, 99);
        assertEquals(100, t.getCurrentThirst());
        tick(p, 1);
        assertEquals(99, t.getCurrentThirst());
        // At zero thirst, 100 ticks cost 1 health.
        t.setCurrentThirst(0);
        tick(p, 100);
        assertEquals(19, p.getHealth());

        // Instabuild stops both thirst decay and dehydration damage over 200 ticks.
        p.getAbilities().instabuild = true;
        t.setCurrentThirst(5);
        tick(p, 200);
        assertEquals(5, t.getCurrentThirst());
        assertEquals(19, p.getHealth());
    }

    @Test
    void actionBarShowsThirstAndStaminaEveryFiveServerTicks() {
        MinecraftServer server = TestHost.server();
        ServerPlayer p = new ServerPlayer(server.overworld(), "Alex");
        server.getPlayerList().placeNewPlayer(p);
        // Ticks the server until the first overlay appears, at most five times, then clears it so
        // the next one can be timed.
        for (int i = 0; i < 5 && p.overlay == null; i++) server.tickServer();
        p.overlay = null;
        Stamina.get(p).setCurrentStamina(-5);
        // Four server ticks send nothing; the fifth shows the bar, with stamina at -5 shown as 0.
        for (int i = 0; i < 4; i++) server.tickServer();
        assertNull(p.overlay);
        server.tickServer();
        assertEquals("\ud83d\udca7 100/100 | \u26a1 0/100", p.overlay.getString());
    }
}
