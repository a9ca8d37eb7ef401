/*
 * Tests NPC profile loading and kill counting per player. The first test writes profiles under two
 * namespaces in a temporary folder and loads them, with one broken file among them. It then
 * reloads after deleting one file, so a profile whose file is gone must disappear. The second test
 * kills zombies and a survivor as a player and checks the counts attached to that player.
 */
package me.icky.infectionary.npc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.entity.ModEntityTypes;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ClassPathResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NpcTest {
    @Test
    void profilesLoadPerNamespaceSkipBadFilesAndDropGoneOnes(@TempDir Path dir) throws Exception {
        TestHost.server();
        Files.createDirectories(dir.resolve("a/npcs"));
        Files.createDirectories(dir.resolve("b/npcs"));
        Files.writeString(dir.resolve("a/npcs/x.json"), "{\"id\":\"a:x\"}");
        Files.writeString(dir.resolve("b/npcs/y.json"), "{\"id\":\"b:y\"}");
        // This unparseable file must be skipped without stopping y.json in the same folder from
        // loading.
        Files.writeString(dir.resolve("b/npcs/bad.json"), "{");
        try {
            NpcProfileManager.loadAll(new ClassPathResourceManager(dir));
            assertEquals(Set.of(Identifier.parse("a:x"), Identifier.parse("b:y")), NpcProfileManager.getIds());
            Files.delete(dir.resolve("a/npcs/x.json"));
            NpcProfileManager.loadAll(new ClassPathResourceManager(dir));
            assertEquals(Set.of(Identifier.parse("b:y")), NpcProfileManager.getIds());
        } finally {
            // Loads the profiles from the data folder again, even when an assertion failed, so
            // later code sees the mod's own profiles and not the temporary ones.
            NpcProfileManager.loadAll(new ClassPathResourceManager("data"));
        }
    }

    @Test
    void killsCountPerTypeForTheKillingPlayer() {
        var level = TestHost.level();
        var player = TestHost.player(level);
        // A zombie's kill counts for nobody.
        var zombie = new Zombie(level);
        var survivor = ModEntityTypes.SURVIVOR_ENTITY.create(level);
        survivor.setHealth(1);
        // If this kill were credited to the player, the survivor count below would be 2 instead of
        // 1.
        zombie.doHurtTarget(level, survivor);
        for (LivingEntity victim : List.of(zombie, new Zombie(level), ModEntityTypes.SURVIVOR_ENTITY.create(level))) {
            // At 1 health, one attack from the player is enough to kill each victim.
            victim.setHealth(1);
            player.attack(victim);
        }
        // Keys are entity type ids written as strings: two zombies give 2 and one survivor gives
        // 1.
        assertEquals(Map.of("minecraft:zombie", 2, "infectionary:survivor_entity", 1), player.getAttached(NpcAttachments.NPC_KILL_COUNTS));
    }
}
