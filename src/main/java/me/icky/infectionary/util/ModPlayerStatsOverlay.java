/*
 * Sends each online player an action-bar line showing their thirst and stamina as current over
 * max. A server tick listener counts ticks in one shared static counter and, when it reaches five,
 * resets it and builds the line for every player from their stamina and thirst data, so all
 * players update on the same tick.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModPlayerStatsOverlay {
    // Ticks since the overlay was last updated
    private static int overlayTickCounter = 0;

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            overlayTickCounter++;
            if (overlayTickCounter < 5) return; // update every 5 ticks (~0.25s)
            overlayTickCounter = 0;

            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                Stamina.StaminaData staminaData = Stamina.get(player);
                Thirst.ThirstData thirstData = Thirst.get(player);

                // Negative values are shown as 0 without changing the stored data.
                int currentStamina = Math.max(0, staminaData.getCurrentStamina());
                int maxStamina = Math.max(0, staminaData.getMaxStamina());
                int currentThirst = Math.max(0, thirstData.getCurrentThirst());
                int maxThirst = Math.max(0, thirstData.getMaxThirst());

                // Thirst comes first with an aqua symbol, then stamina with a green symbol, both
                // numbers in white with a dark gray bar between, for example 12/20 | 80/100.
                Component overlay = Component.literal("\ud83d\udca7 ")
                        .withStyle(ChatFormatting.AQUA)
                        .append(Component.literal(currentThirst + "/" + maxThirst).withStyle(ChatFormatting.WHITE))
                        .append(Component.literal(" | ").withStyle(ChatFormatting.DARK_GRAY))
                        .append(Component.literal("\u26a1 ").withStyle(ChatFormatting.GREEN))
                        .append(Component.literal(currentStamina + "/" + maxStamina).withStyle(ChatFormatting.WHITE));

                player.sendOverlayMessage(overlay);
            }
        });
    }
}
