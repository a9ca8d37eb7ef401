/*
 * Boots the mod through TestHost and checks, in one test, that the main entrypoint filled the
 * registries and that the mixins took effect. It covers the item count in the mod's namespace, the
 * effect, sound, creative tab and entity ids, the default max health of both entity types, and a
 * new zombie's goal list read through PathfinderMobAccessor.
 */
package me.icky.infectionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.icky.infectionary.ai.ZombieBreakBlockGoal;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.mixin.accessor.PathfinderMobAccessor;
import me.icky.infectionary.sound.ModSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.junit.jupiter.api.Test;

class ModTest {
    @Test
    void mainEntrypointRegistersContentAndTheMixinsApply() {
        var level = TestHost.level();

        // This count must change whenever an item is added to or removed from the namespace.
        assertEquals(38, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("infectionary")).count());
        for (String effect : List.of("infectionone", "infectiontwo", "infectionthree", "infectionfour", "infectionfive", "bleeding")) {
            assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(Identifier.fromNamespaceAndPath("infectionary", effect)));
        }
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(ModSounds.HEARTBEAT_ID));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(Identifier.fromNamespaceAndPath("infectionary", "infectionary_items")));
        assertEquals(Identifier.fromNamespaceAndPath("infectionary", "survivor_entity"), BuiltInRegistries.ENTITY_TYPE.getKey(ModEntityTypes.SURVIVOR_ENTITY));
        // Default attributes: the spawner's one health point comes from its registered supplier.
        assertEquals(20f, ModEntityTypes.SURVIVOR_ENTITY.create(level).getMaxHealth());
        // Creating the entity from its type shows that the registered attribute supplier is
        // applied.
        assertEquals(1f, ModEntityTypes.SPAWN_RANDOM_NPC.create(level).getMaxHealth());

        // The goals mixin ran: only the mod's goal set, block breaking among it.
        Zombie zombie = new Zombie(level);
        var goals = ((PathfinderMobAccessor) zombie).getGoalSelector().getAvailableGoals();
        // The count of five tracks the mod's zombie goal set; changing that set changes this
        // number.
        assertEquals(5, goals.size());
        assertTrue(goals.stream().anyMatch(goal -> goal.getGoal() instanceof ZombieBreakBlockGoal));
    }
}
