/*
 * Hooks the start of a potion item's use on a block and, at a fixed chance, gives the server-side
 * player a first-stage infection. It never cancels, so vanilla handling runs as usual afterwards.
 * A player who already has any of the five infection stages is skipped, so this can start an
 * infection but never restart or stack one.
 */
package me.icky.infectionary.mixin;

import me.icky.infectionary.effects.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Pouring a water bottle on a block that turns to mud (dirty water) can infect the player.
 */
@Mixin(PotionItem.class)
public class PotionItemInfectionMixin {
    /**
     * Compared with nextFloat() using <=, so each qualifying pour infects about 35% of the time.
     */
    private static final float INFECTION_CHANCE = 0.35f;

    @Inject(method = "useOn", at = @At("HEAD"))
    private void infectionary$infectOnDirtyWater(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        ItemStack itemStack = context.getItemInHand();

        // A stack without potion contents falls back to EMPTY, which then fails the water check
        // below.
        PotionContents potionContents = itemStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        BlockState blockState = level.getBlockState(pos);

        // Only dirty water counts: a water bottle poured on a block that it turns to mud.
        if (!potionContents.is(Potions.WATER) || !blockState.is(BlockTags.CONVERTABLE_TO_MUD)) return;

        // Checked after the item and block tests; the client returns here, so the roll and the
        // effect happen once, on the server.
        if (level.isClientSide()) return;

        if (hasInfection(player)) return;

        // The level's own random source is used, not a shared one.
        if (level.getRandom().nextFloat() <= INFECTION_CHANCE) {
            // 20 * 60 = 1200 ticks, one minute; the effect is ambient with particles hidden and
            // its icon shown.
            player.addEffect(new MobEffectInstance(ModEffects.INFECTION_ONE, 20 * 60, 0, true, false, true));
        }
    }

    /**
     * True if any of the five stages is active; the same five checks keep infected players out of
     * zombie targeting in ZombieGoalsMixin.
     */
    private static boolean hasInfection(Player player) {
        return player.hasEffect(ModEffects.INFECTION_ONE) ||
                player.hasEffect(ModEffects.INFECTION_TWO) ||
                player.hasEffect(ModEffects.INFECTION_THREE) ||
                player.hasEffect(ModEffects.INFECTION_FOUR) ||
                player.hasEffect(ModEffects.INFECTION_FIVE);
    }

}
