/*
 * Registers the server command /npc on Fabric's command registration event, with two branches that
 * read NpcProfileManager at the moment they run. The list branch prints every loaded profile id
 * with its name. The spawn branch resolves a profile from the typed id and places a new survivor
 * carrying that profile at the source's position. Each handler's int result is the command's
 * success count.
 */
package me.icky.infectionary.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import me.icky.infectionary.Mod;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.entity.custom.SurvivorEntity;
import me.icky.infectionary.npc.NpcProfile;
import me.icky.infectionary.npc.NpcProfileManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;

/**
 * /npc list shows the loaded profiles; /npc spawn <id> spawns a survivor with one where the source
 * stands.
 */
public final class NpcCommands {
    private NpcCommands() {
    }

    public static void initialize() {
        Mod.LOGGER.info("Registering NPC commands");
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(Commands.literal("npc")
                        .then(Commands.literal("list").executes(NpcCommands::list))
                        .then(Commands.literal("spawn")
                                // Greedy, so the id may hold its namespace colon.
                                .then(Commands.argument("id", StringArgumentType.greedyString())
                                        .executes(NpcCommands::spawn)))));
    }

    /**
     * Returns how many profiles were listed, or 0 when none are loaded, so a run with nothing
     * loaded reports no success.
     */
    private static int list(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (NpcProfileManager.getIds().isEmpty()) {
            source.sendSuccess(() -> Component.literal("No NPC profiles are loaded."), false);
            return 0;
        }
        for (Identifier id : NpcProfileManager.getIds()) {
            // The name is read into a local so the sendSuccess supplier captures a plain value
            // instead of repeating the lookup later.
            String name = NpcProfileManager.get(id).name();
            source.sendSuccess(() -> Component.literal(id + " - " + name), false);
        }
        // With three profiles loaded this returns 3.
        return NpcProfileManager.getIds().size();
    }

    /**
     * Returns 1 after a spawn, and 0 with a failure message when the id resolves to no profile.
     */
    private static int spawn(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String id = StringArgumentType.getString(context, "id");
        // Null for a malformed id as well as an unknown one.
        NpcProfile profile = NpcProfileManager.getOrNull(id);
        if (profile == null) {
            source.sendFailure(Component.literal("No NPC profile with id " + id));
            return 0;
        }

        ServerLevel level = source.getLevel();
        // The profile and position are set before addFreshEntity, so the survivor joins the level
        // with its attachments, name and place already in effect.
        SurvivorEntity npc = new SurvivorEntity(ModEntityTypes.SURVIVOR_ENTITY, level);
        npc.setProfile(profile);
        npc.setPos(source.getPosition());
        level.addFreshEntity(npc);
        source.sendSuccess(() -> Component.literal("Spawned " + profile.name() + " (" + id + ")"), false);
        return 1;
    }
}
