/*
 * Reads the local player's stamina for the HUD, caching the last value so it is still returned
 * while no player exists.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.feature.Stamina;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class ClientStaminaData {
    /**
     * Stays 0 until a player has been seen.
     */
    private static int currentStamina = 0;

    public static int getCurrentStamina() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            Stamina.StaminaData data = Stamina.get(player);
            currentStamina = data.getCurrentStamina();
        }
        return currentStamina;
    }
}
