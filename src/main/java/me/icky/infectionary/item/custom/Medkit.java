/*
 * A server-side healing item: when the player is below full health it restores 9 health (four and
 * a half hearts), clears bleeding and uses up one item, returning success. At full health, or on
 * the client, it passes and nothing changes.
 */
package me.icky.infectionary.item.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Medkit extends Item {


    public Medkit(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (!pLevel.isClientSide()) {
            ItemStack stack = pPlayer.getItemInHand(pUsedHand);
            // This check keeps the item from being spent on a player who could gain nothing, so
            // bleeding is also left in place at full health.
            if (pPlayer.getHealth() < pPlayer.getMaxHealth()) {
                pPlayer.heal(9.0f);
                if (pPlayer.hasEffect(ModEffects.BLEEDING)) {
                    pPlayer.removeEffect(ModEffects.BLEEDING);
                }
                stack.setCount(stack.getCount() - 1);
                return InteractionResult.SUCCESS;
            }

        }
        return InteractionResult.PASS;
    }
}
