/*
 * Handles server-side use of a one-shot cure. Checking stages one to four from the lowest up, it
 * removes the first infection stage the player has. If only stage five is present it refuses;
 * otherwise it charges a fixed side-effect cost and one item. On the client it passes without
 * acting, so all changes happen on the server.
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

public class Antidote extends Item {
    public Antidote(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.isClientSide()) return InteractionResult.PASS;
        if (pPlayer.hasEffect(ModEffects.INFECTION_ONE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_ONE);
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_TWO)) {
            pPlayer.removeEffect(ModEffects.INFECTION_TWO);
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_THREE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_THREE);
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_FOUR)) {
            pPlayer.removeEffect(ModEffects.INFECTION_FOUR);
        }
        else if (pPlayer.hasEffect(ModEffects.INFECTION_FIVE)) {
            // Stage five is reached only when stages one to four are all absent, and returning
            // here skips the side effects and leaves the stack untouched.
            return InteractionResult.FAIL;
        }
        // This is also reached when the player has no infection at all, so a healthy player still
        // pays the cost. 400 ticks is 20 seconds and amplifier 0 is level I; the flags make the
        // effect ambient, with hidden particles and a shown icon.
        pPlayer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 400, 0, true, false, true));
        pPlayer.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 0, true, false, true));
        // With a single item left, the count drops to zero and the stack becomes empty.
        pPlayer.getItemInHand(pUsedHand).setCount(pPlayer.getItemInHand(pUsedHand).getCount() -1);
        return InteractionResult.CONSUME;
    }
}
