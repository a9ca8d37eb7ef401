package me.icky.infectionary.item.custom;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Bandage extends Item {

    public Bandage(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Works only on the server and only while bleeding. It stops the bleeding and uses one item.
     * Without bleeding nothing is used and PASS is returned.
     */
    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (!pLevel.isClientSide() && pPlayer.hasEffect(ModEffects.BLEEDING)) {
            ItemStack stack = pPlayer.getItemInHand(pUsedHand);
            pPlayer.removeEffect(ModEffects.BLEEDING);
            stack.setCount(stack.getCount() - 1);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
