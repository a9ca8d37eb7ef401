/*
 * Checks that ClientStaminaData and ClientThirstData return the local player's stamina and thirst,
 * and that they still return the last values read after the player becomes null.
 */
package me.icky.infectionary.util;

import static org.junit.jupiter.api.Assertions.*;

import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

class ClientDataTest {
    @Test
    void readersReturnTheLocalPlayersValuesAndKeepTheLastWithoutOne() {
        LocalPlayer player = new LocalPlayer(new ClientLevel(), "Steve");
        Stamina.get(player).setCurrentStamina(42);
        Thirst.get(player).setCurrentThirst(37);
        // The order matters: the null pass can return 42 and 37 only because the first pass has
        // already read them.
        for (LocalPlayer local : new LocalPlayer[] {player, null}) {
            Minecraft.getInstance().player = local;
            assertEquals(42, ClientStaminaData.getCurrentStamina());
            assertEquals(37, ClientThirstData.getCurrentThirst());
        }
    }
}
