/*
 * Runs the /npc command through the server's real dispatcher as the player would, then checks the
 * chat replies and the survivor that was spawned. The shared profile registry is cleared partway
 * through to get the empty-list reply, and it is reloaded from the classpath data folder
 * afterwards.
 */
package me.icky.infectionary.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.entity.custom.SurvivorEntity;
import me.icky.infectionary.npc.NpcProfileManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ClassPathResourceManager;

import org.junit.jupiter.api.Test;

class NpcCommandsTest {
    @Test
    void listAndSpawnThroughTheDispatcher() {
        var level = TestHost.level();
        var player = TestHost.player(level);
        player.setPos(4, 5, 6);
        var commands = TestHost.server().getCommands();
        for (String command : List.of("/npc list", "/npc spawn infectionary:alex", "/npc spawn infectionary:nobody")) {
            commands.performPrefixedCommand(player.createCommandSourceStack(), command);
        }
        // Clearing the profiles would leak into other tests, so the finally block reloads them
        // even if the command throws.
        NpcProfileManager.clear();
        try {
            commands.performPrefixedCommand(player.createCommandSourceStack(), "/npc list");
        } finally {
            NpcProfileManager.loadAll(new ClassPathResourceManager("data"));
        }
        // The replies are sorted before comparing, so only the set of replies is checked and not
        // the order they arrived in.
        assertEquals(List.of("No NPC profile with id infectionary:nobody", "No NPC profiles are loaded.",
                "Spawned Alex (infectionary:alex)", "infectionary:alex - Alex", "infectionary:sam - Sam"),
                player.messages.stream().map(Component::getString).sorted().toList());
        // Only entities inside the player's bounding box are looked at; the unknown id must have
        // spawned nothing there.
        var spawned = level.getEntitiesOfClass(SurvivorEntity.class, player.getBoundingBox());
        assertEquals(List.of("Alex"), spawned.stream().map(npc -> npc.getProfile().name()).toList());
        assertEquals(player.position(), spawned.get(0).position());
    }
}
