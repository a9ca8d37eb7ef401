/*
 * Reads the local player's thirst, caching the last value so it is still returned while no player
 * exists; it stays 0 until one is seen.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.feature.Thirst;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class ClientThirstData {
    private static int currentThirst = 0;

    public static int getCurrentThirst() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            Thirst.ThirstData data = Thirst.get(player);
            currentThirst = data.getCurrentThirst();
        }
        return currentThirst;
    }
}
