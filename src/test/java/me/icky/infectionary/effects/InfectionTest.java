/*
 * Follows infection through its five stage effects: how a zombie hit or dirty water starts it, how
 * the stages hand over with time until the player dies and turns, and how three cures act on the
 * stages. STAGES holds the stage effects in order, so infected can check for any stage and the
 * timing test can index the next one. Players are driven by direct ticks and direct item calls.
 */
package me.icky.infectionary.effects;

import static me.icky.infectionary.effects.ModEffects.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.item.ModItems;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class InfectionTest {
    private static final List<Holder<MobEffect>> STAGES = List.of(INFECTION_ONE, INFECTION_TWO, INFECTION_THREE, INFECTION_FOUR, INFECTION_FIVE);

    private static boolean infected(LivingEntity e) {
        return STAGES.stream().anyMatch(e::hasEffect);
    }

    private static void tick(LivingEntity e, int n) {
        for (int i = 0; i < n; i++) e.tick();
    }

    private static InteractionResult use(Player p, Item item) {
        p.setItemInHand(MAIN_HAND, new ItemStack(item));
        // The item is put in hand first so that use can find and change the stack being held.
        return item.use(p.level(), p, MAIN_HAND);
    }

    @Test
    void zombieHitInfectsWithStageOneOnce() {
        var level = TestHost.level();
        var p = TestHost.player(level);
        var zombie = new Zombie(level);
        // Hits repeat until infection appears, capped at 200 so that a broken chance fails at the
        // assert instead of looping forever.
        for (int i = 0; i < 200 && !infected(p); i++) {
            p.setHealth(20);
            assertTrue(zombie.doHurtTarget(level, p));
        }
        // A first infection lasts 1200 ticks, one minute.
        assertEquals(1200, p.getEffect(INFECTION_ONE).getDuration());

        // With stage four already present, further hits must not add stage one, and the
        // "Infected." message must have been sent only once in total.
        p.removeEffect(INFECTION_ONE);
        p.addEffect(new MobEffectInstance(INFECTION_FOUR, 1200, 0));
        for (int i = 0; i < 40; i++) {
            p.setHealth(20);
            zombie.doHurtTarget(level, p);
        }
        assertFalse(p.hasEffect(INFECTION_ONE));
        assertEquals(1, p.messages.stream().filter(m -> m.getString().endsWith("Infected.")).count());
    }

    @Test
    void dirtyWaterInfectsOnServerOnly() {
        var water = new ItemStack(Items.POTION);
        water.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
        BlockPos dirt = new BlockPos(0, 64, 0), stone = new BlockPos(1, 64, 0);
        // The same uses run for a client player and for a server player; only the server one may
        // end up infected.
        for (Player p : List.of(new LocalPlayer(new ClientLevel(), "Alex"), TestHost.player(TestHost.level()))) {
            p.level().setBlockAndUpdate(dirt, Blocks.DIRT.defaultBlockState());
            p.level().setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
            // Another potion on dirt or water on stone never infects; water on dirt does, on the server.
            for (var use : List.of(Map.entry(new ItemStack(Items.POTION), dirt), Map.entry(water, stone), Map.entry(water, dirt))) {
                p.setItemInHand(MAIN_HAND, use.getKey());
                // Up to 60 tries leave room for an infection that depends on chance, and the loop
                // stops as soon as any stage appears.
                for (int i = 0; i < 60 && !infected(p); i++) {
                    Items.POTION.useOn(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, use.getValue(), false)));
                }
                // use.getKey() == water compares identity with the water stack, so the plain
                // potion never counts as water.
                assertEquals(use.getKey() == water && use.getValue() == dirt && !p.level().isClientSide(), p.hasEffect(INFECTION_ONE));
            }
        }
    }

    @Test
    void stagesRunToTurning() {
        var level = TestHost.level();
        var p = TestHost.player(level);
        p.setPos(new Vec3(3, 64, -7));
        List<String> deaths = new ArrayList<>();
        // Records the damage message id from this player's death through the server death event.
        ServerLivingEntityEvents.AFTER_DEATH.register((e, s) -> { if (e == p) deaths.add(s.getMsgId()); });
        // The base attack damage is kept so the test can show that each stage lowers it and that
        // death restores it.
        double damage = p.getAttributeValue(Attributes.ATTACK_DAMAGE);
        p.addEffect(new MobEffectInstance(INFECTION_ONE, 1200, 0));
        // Stages one to four last 1200, 1200, 2400 and 1200 ticks. Each loop ticks to one short of
        // the end, checks the next stage has not started, then one more tick swaps stage i for
        // stage i+1.
        int[] lengths = {1200, 1200, 2400, 1200};
        for (int i = 0; i < 4; i++) {
            tick(p, lengths[i] - 1);
            assertFalse(p.hasEffect(STAGES.get(i + 1)));
            tick(p, 1);
            assertTrue(p.hasEffect(STAGES.get(i + 1)) && !p.hasEffect(STAGES.get(i)));
            assertTrue(p.getAttributeValue(Attributes.ATTACK_DAMAGE) < damage);
        }
        assertTrue(p.hasEffect(MobEffects.NAUSEA));
        // One tick into stage five, the overlay counts down 10 seconds to turning.
        tick(p, 1);
        assertTrue(p.overlay.getString().endsWith("turning in: §210 seconds"));
        // Stage five lasts 200 ticks from its start: after 1 + 198 ticks the player is still
        // alive, and the 200th tick kills them.
        tick(p, 198);
        assertTrue(p.isAlive());
        tick(p, 1);
        assertFalse(p.isAlive());
        assertEquals("infectionary.infection", deaths.get(0));
        assertEquals(damage, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
        // The turned zombie stands exactly where the player died and carries the player's name.
        Zombie turned = level.getEntitiesOfClass(Zombie.class, p.getBoundingBox()).get(0);
        assertEquals("Steve", turned.getCustomName().getString());
        assertEquals(0, turned.distanceToSqr(p));

        // A zombie given stage one does not move on to later stages, and after the full 1200 ticks
        // it has no stage at all.
        var zombie = new Zombie(level);
        zombie.addEffect(new MobEffectInstance(INFECTION_ONE, 1200, 0));
        tick(zombie, 1200);
        assertFalse(infected(zombie));
    }

    @Test
    void curesActOnTheStages() {
        var level = TestHost.level();
        var p = TestHost.player(level);
        p.addEffect(new MobEffectInstance(INFECTION_ONE, 1200, 0));
        p.addEffect(new MobEffectInstance(INFECTION_TWO, 1200, 0));
        // The antidote removes only stage one and leaves stage two in place.
        use(p, ModItems.ANTIDOTE);
        assertTrue(!p.hasEffect(INFECTION_ONE) && p.hasEffect(INFECTION_TWO));

        p.addEffect(new MobEffectInstance(INFECTION_FOUR, 1200, 0));
        // The suppressant brings stage two to 2400 ticks but leaves stage four at 1200.
        use(p, ModItems.SUPPRESSANT);
        assertEquals(2400, p.getEffect(INFECTION_TWO).getDuration());
        assertEquals(1200, p.getEffect(INFECTION_FOUR).getDuration());

        // Antibiotics turn stage four back into stage three with 2400 ticks, and stage two stays.
        use(p, ModItems.ANTIBIOTICS);
        assertFalse(p.hasEffect(INFECTION_FOUR));
        assertEquals(2400, p.getEffect(INFECTION_THREE).getDuration());
        assertTrue(p.hasEffect(INFECTION_TWO));

        var turning = TestHost.player(level);
        turning.addEffect(new MobEffectInstance(INFECTION_FIVE, 200, 1));
        // At stage five the antidote fails and the infection stays.
        assertEquals(InteractionResult.FAIL, use(turning, ModItems.ANTIDOTE));
        assertTrue(turning.hasEffect(INFECTION_FIVE));
    }
}
