/*
 * A configurable drink or food whose use is timed. use only starts the hold; once the 32-tick
 * duration runs out, the game calls finishUsingItem. On the server, finishUsingItem raises the
 * player's stamina and thirst, optionally grants regeneration and takes one item. Each bonus is
 * skipped when its configured amount is zero, and a glass bottle can be handed back after eating
 * or drinking.
 */
package me.icky.infectionary.item.custom;

import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class StatConsumableItem extends Item {
    private final int staminaRestore;
    private final int thirstRestore;
    /**
     * Length of the regeneration effect in seconds; zero or a negative value means no regeneration
     * is given.
     */
    private final int regenerationSeconds;
    private final int regenerationAmplifier;
    /**
     * When set, each consumed item yields an empty glass bottle.
     */
    private final boolean returnsBottle;
    private final ItemUseAnimation useAnimation;

    public StatConsumableItem(Properties pProperties, int staminaRestore, int thirstRestore,
                              int regenerationSeconds, int regenerationAmplifier,
                              boolean returnsBottle, ItemUseAnimation useAnimation) {
        super(pProperties);
        this.staminaRestore = staminaRestore;
        this.thirstRestore = thirstRestore;
        this.regenerationSeconds = regenerationSeconds;
        this.regenerationAmplifier = regenerationAmplifier;
        this.returnsBottle = returnsBottle;
        this.useAnimation = useAnimation;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack pStack) {
        return useAnimation;
    }

    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pLivingEntity) {
        // 32 ticks is 1.6 seconds of holding use before finishUsingItem runs.
        return 32;
    }

    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // This only begins the hold; every stat change waits for finishUsingItem.
        return ItemUtils.startUsingInstantly(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {


        // Non-player users and the client get the stack back unchanged.
        if (!pLevel.isClientSide() && pLivingEntity instanceof Player player) {
            if (staminaRestore != 0) {
                Stamina.StaminaData staminaData = Stamina.get(player);
                // The sum is capped at the maximum: with current 80, max 100 and a restore of 30,
                // the result is 100 rather than 110.
                int nextStamina = Math.min(staminaData.getMaxStamina(), staminaData.getCurrentStamina() + staminaRestore);
                staminaData.setCurrentStamina(nextStamina);
            }

            if (thirstRestore != 0) {
                Thirst.ThirstData thirstData = Thirst.get(player);
                int nextThirst = Math.min(thirstData.getMaxThirst(), thirstData.getCurrentThirst() + thirstRestore);
                thirstData.setCurrentThirst(nextThirst);
            }

            if (regenerationSeconds > 0) {
                // Seconds become ticks at 20 per second, so 5 becomes 100, and a negative
                // amplifier is raised to 0.
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20 * regenerationSeconds,
                        Math.max(0, regenerationAmplifier), true, false, true));
            }

            // Creative-mode players keep the item and get no bottle.
            if (!player.getAbilities().instabuild) {
                pStack.shrink(1);
                if (returnsBottle) {
                    ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
                    // When the last item is used, the bottle is returned as the new held stack
                    // instead of going to the inventory.
                    if (pStack.isEmpty()) {
                        return bottle;
                    }
                    // With items still in hand, the bottle goes to the inventory, or is dropped
                    // into the world if it does not fit.
                    if (!player.getInventory().add(bottle)) {
                        player.drop(bottle, false);
                    }
                }
            }
        }
        return pStack;
    }

}
