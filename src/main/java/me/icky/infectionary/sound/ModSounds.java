/*
 * Defines the heartbeat sound event with a variable range under the infectionary namespace and
 * puts it in the sound event registry.
 */
package me.icky.infectionary.sound;

import me.icky.infectionary.Mod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static final Identifier HEARTBEAT_ID = Identifier.fromNamespaceAndPath("infectionary", "heartbeat");
    public static final SoundEvent HEARTBEAT = SoundEvent.createVariableRangeEvent(HEARTBEAT_ID);

    public static void initialize() {
        Mod.LOGGER.info("Registering sounds");
        // The event object exists once the class loads, but it is only in the registry after this
        // runs.
        Registry.register(BuiltInRegistries.SOUND_EVENT, HEARTBEAT_ID, HEARTBEAT);
    }
}
