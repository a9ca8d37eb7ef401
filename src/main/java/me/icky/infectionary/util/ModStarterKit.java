package me.icky.infectionary.util;

import me.icky.infectionary.item.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * The starter kit: 2 bandages, 2 purified water, 2 canned beans and 1 energy bar.
 */
public final class ModStarterKit {
    /**
     * Saved with the player's own tags, so the kit is given once per player.
     */
    private static final String RECEIVED_TAG = "infectionary.starter_kit_received";

    private ModStarterKit() {
    }

    public static void giveOnFirstJoin(ServerPlayer player) {
        if (player.getTags().contains(RECEIVED_TAG)) {
            return;
        }
        player.addTag(RECEIVED_TAG);
        give(player);
    }

    /**
     * Gives the kit; what does not fit in the inventory drops at the player.
     */
    public static void give(ServerPlayer player) {
        ItemStack[] kit = {
                new ItemStack(ModItems.BANDAGE, 2),
                new ItemStack(ModItems.PURIFIED_WATER, 2),
                new ItemStack(ModItems.CANNED_BEANS, 2),
                new ItemStack(ModItems.ENERGY_BAR, 1)
        };
        for (ItemStack stack : kit) {
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
        player.sendSystemMessage(Component.literal("§aYou received a starter kit."));
    }
}
