/*
 * Registers /starter on Fabric's command event. Each run gives the executing player another kit
 * through ModStarterKit.give, with no once-per-player check. getPlayerOrException makes the
 * command fail when the source is not a player.
 */
package me.icky.infectionary.command;

import com.mojang.brigadier.Command;

import me.icky.infectionary.Mod;
import me.icky.infectionary.util.ModStarterKit;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.Commands;

/**
 * /starter gives the executing player another starter kit.
 */
public class StarterCommand {
    public static void initialize() {
        Mod.LOGGER.info("Registering the starter command");
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(Commands.literal("starter").executes(context -> {
                    ModStarterKit.give(context.getSource().getPlayerOrException());
                    return Command.SINGLE_SUCCESS;
                })));
    }
}
