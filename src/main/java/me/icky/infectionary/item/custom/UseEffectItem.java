/*
 * A data-driven item whose use applies every configured outcome at once, with no hold time. On the
 * server it adjusts stamina and thirst within their bounds, may cure bleeding, may lower the
 * infection stage by one, and adds copies of the configured effects. It then starts a cooldown.
 * Finally it either consumes items and hands out an output stack or, when nothing is consumed,
 * grants the output as a bonus. The constructor clamps the counts so later checks can rely on
 * them.
 */
package me.icky.infectionary.item.custom;

import java.util.function.Supplier;

import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

public class UseEffectItem extends Item {
    /**
     * Smallest stack size the item can be used from, at least 1; with a value of 3, a stack of 2
     * refuses to work.
     */
    private final int minRequiredCount;
    /**
     * Number of items removed per use; 0 leaves the stack alone and routes the output through the
     * bonus branch.
     */
    private final int consumeAmount;
    private final int cooldownTicks;
    private final int staminaRestore;
    private final int thirstRestore;
    private final boolean cureBleeding;
    private final boolean relieveInfection;
    /**
     * Asked for the output on each server-side use; an empty stack from it means nothing is handed
     * out.
     */
    private final Supplier<ItemStack> outputSupplier;
    private final ItemUseAnimation useAnimation;
    /**
     * These are templates only, and each use adds fresh copies of them.
     */
    private final MobEffectInstance[] effects;

    public UseEffectItem(Properties pProperties, int minRequiredCount, int consumeAmount, int cooldownTicks,
                         int staminaRestore, int thirstRestore, boolean cureBleeding, boolean relieveInfection,
                         Supplier<ItemStack> outputSupplier, ItemUseAnimation useAnimation,
                         MobEffectInstance... effects) {
        super(pProperties);
        this.minRequiredCount = Math.max(1, minRequiredCount);
        this.consumeAmount = Math.max(0, consumeAmount);
        this.cooldownTicks = Math.max(0, cooldownTicks);
        this.staminaRestore = staminaRestore;
        this.thirstRestore = thirstRestore;
        this.cureBleeding = cureBleeding;
        this.relieveInfection = relieveInfection;
        this.outputSupplier = outputSupplier;
        this.useAnimation = useAnimation;
        this.effects = effects;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack pStack) {
        return useAnimation;
    }

    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.getItemInHand(pUsedHand);
        // This is checked on both sides, so the client also fails when the stack is too small.
        if (stack.getCount() < minRequiredCount) {
            return InteractionResult.FAIL;
        }
        // The client reports consumption without changing any state, and the server does the work
        // below.
        if (pLevel.isClientSide()) {
            return InteractionResult.CONSUME;
        }

        if (staminaRestore != 0) {
            Stamina.StaminaData staminaData = Stamina.get(pPlayer);
            // The value is clamped between 0 and the maximum, so a negative restore drains it:
            // current 10 with restore -30 gives 0, and current 95 with max 100 and restore 20
            // gives 100.
            int nextStamina = Math.max(0, Math.min(staminaData.getMaxStamina(),
                    staminaData.getCurrentStamina() + staminaRestore));
            staminaData.setCurrentStamina(nextStamina);
        }

        if (thirstRestore != 0) {
            Thirst.ThirstData thirstData = Thirst.get(pPlayer);
            int nextThirst = Math.max(0, Math.min(thirstData.getMaxThirst(),
                    thirstData.getCurrentThirst() + thirstRestore));
            thirstData.setCurrentThirst(nextThirst);
        }

        if (cureBleeding) {
            pPlayer.removeEffect(ModEffects.BLEEDING);
        }

        if (relieveInfection) {
            relieveInfection(pPlayer);
        }

        for (MobEffectInstance effect : effects) {
            // A copy is added so the stored instance is not itself ticked down on the player and
            // reused with less time on the next use.
            pPlayer.addEffect(new MobEffectInstance(effect));
        }

        if (cooldownTicks > 0) {
            // The cooldown is set before the stack shrinks, since an emptied stack no longer
            // reports this item.
            pPlayer.getCooldowns().addCooldown(pPlayer.getItemInHand(pUsedHand), cooldownTicks);
        }

        // Creative mode or a zero consume amount skips shrinking and falls through to the bonus
        // branch below.
        if (!pPlayer.getAbilities().instabuild && consumeAmount > 0) {
            stack.shrink(consumeAmount);
            ItemStack outputStack = outputSupplier.get();
            if (!outputStack.isEmpty()) {
                ItemStack result = outputStack.copy();
                // If this use emptied the hand, the output takes the hand slot; otherwise it goes
                // to the inventory, or is dropped when the inventory is full.
                if (stack.isEmpty()) {
                    pPlayer.setItemInHand(pUsedHand, result);
                } else if (!pPlayer.getInventory().add(result)) {
                    pPlayer.drop(result, false);
                }
            }
        } else if (pPlayer instanceof ServerPlayer sp) {
            ItemStack outputStack = outputSupplier.get();
            if (outputStack.isEmpty()) {
                return InteractionResult.CONSUME;
            }
            ItemStack result = outputStack.copy();
            if (!sp.getInventory().add(result)) {
                sp.drop(result,false);
            }
        }
        return InteractionResult.CONSUME;
    }

    // Lowers the highest active infection stage by one; stage one is removed entirely.
    private static void relieveInfection(Player pPlayer) {
        // Checking from stage five down means only the highest stage drops. The lowered stage
        // always starts with a fresh 2400 ticks, whatever the removed stage had left. A player
        // holding both stage five and stage three ends with stage four and stage three together.
        if (pPlayer.hasEffect(ModEffects.INFECTION_FIVE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_FIVE);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_FOUR, 2400, 0, true, false, true));
        } else if (pPlayer.hasEffect(ModEffects.INFECTION_FOUR)) {
            pPlayer.removeEffect(ModEffects.INFECTION_FOUR);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_THREE, 2400, 0, true, false, true));
        } else if (pPlayer.hasEffect(ModEffects.INFECTION_THREE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_THREE);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_TWO, 2400, 0, true, false, true));
        } else if (pPlayer.hasEffect(ModEffects.INFECTION_TWO)) {
            pPlayer.removeEffect(ModEffects.INFECTION_TWO);
            pPlayer.addEffect(new MobEffectInstance(ModEffects.INFECTION_ONE, 2400, 0, true, false, true));
        } else if (pPlayer.hasEffect(ModEffects.INFECTION_ONE)) {
            pPlayer.removeEffect(ModEffects.INFECTION_ONE);
        }
    }
}
