/*
 * A server-side item that resets the timer of the player's current infection stage instead of
 * curing it. Checking from stage one up to five, it replaces the first stage found with the same
 * stage lasting 2400 ticks. Every server-side use, infected or not, then applies nausea and
 * weakness for 400 ticks and consumes one item. The client passes without acting.
 */
package me.icky.infectionary.item.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Suppressant extends Item {
    public Suppressant(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.isClientSide()) return InteractionResult.PASS;
        if (pPlayer.hasEffect(ModEffects.INFECTION_ONE)) {
            // Removing before re-adding makes the fresh 2400-tick (two-minute) instance replace
            // the old one rather than be merged into it. As a result, a longer remaining time is
            // also cut down to two minutes.
            pPlayer.removeEffect(ModEffects.INFECTION_ONE);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_ONE, 2400, 0, true, false, true));
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_TWO)) {
            pPlayer.removeEffect(ModEffects.INFECTION_TWO);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_TWO, 2400, 0, true, false, true));
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_THREE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_THREE);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_THREE, 2400, 0, true, false, true));
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_FOUR)) {
            pPlayer.removeEffect(ModEffects.INFECTION_FOUR);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_FOUR, 2400, 0, true, false, true));
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_FIVE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_FIVE);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_FIVE, 2400, 0, true, false, true));
        }
        // This applies even when no infection stage was found, so an uninfected player still takes
        // the side effects and loses the item.
        pPlayer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 400, 0, true, false, true));
        pPlayer.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 0, true, false, true));
        // Only one item is taken per use, whatever stage was handled.
        pPlayer.getItemInHand(pUsedHand).setCount(pPlayer.getItemInHand(pUsedHand).getCount() -1);
        return InteractionResult.CONSUME;
    }
}
