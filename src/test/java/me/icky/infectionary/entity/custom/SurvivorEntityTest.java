/*
 * Tests the survivor NPC in two parts: the random-NPC spawner entity, which leaves a survivor
 * carrying a loaded profile, and the mission dialogue run by talking to Alex. The helpers tick the
 * whole level, kill a zombie with a player's attack, add Alex with the alex profile, and read a
 * player's newest chat line. Mission progress comes from those kills and talks and is kept
 * separately for each player.
 */
package me.icky.infectionary.entity.custom;

import static me.icky.infectionary.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.npc.NpcProfileManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClassPathResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SurvivorEntityTest {
    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /**
     * A zombie at 1 health dies to one player attack, which gives a kill that the player made.
     */
    static void kill(ServerLevel level, Player player) {
        var zombie = new Zombie(level);
        zombie.setHealth(1);
        player.attack(zombie);
    }

    static SurvivorEntity alex(ServerLevel level) {
        var alex = ModEntityTypes.SURVIVOR_ENTITY.create(level);
        alex.setProfile(NpcProfileManager.getOrNull("infectionary:alex"));
        level.addFreshEntity(alex);
        return alex;
    }

    /**
     * Reads the newest chat message, so the player must already have at least one.
     */
    static String lastSaid(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void spawnerLeavesASurvivorShowingALoadedProfileOrNothing() {
        var level = TestHost.level();
        var spawner = ModEntityTypes.SPAWN_RANDOM_NPC.create(level);
        spawner.setPos(1, 2, 3);
        level.addFreshEntity(spawner);
        // 200 level ticks give the spawner time to replace itself with a survivor, which is then
        // the first entity in the level.
        tick(level, 200);
        var npc = (SurvivorEntity) level.getEntities().get(0);
        assertEquals(new Vec3(1, 2, 3), npc.position());
        assertEquals(npc.getProfile().name(), npc.getName().getString());
        assertEquals(npc.getProfile().textureId(), npc.getTexture());
        // With no profiles loaded, a second spawner leaves nothing behind and only the first
        // survivor remains; the finally block reloads the profiles for the tests that follow.
        NpcProfileManager.clear();
        try {
            level.addFreshEntity(ModEntityTypes.SPAWN_RANDOM_NPC.create(level));
            tick(level, 200);
            assertEquals(List.of(npc), level.getEntities());
        } finally {
            NpcProfileManager.loadAll(new ClassPathResourceManager("data"));
        }
    }

    @Test
    void alexsMissionsRunThrough() {
        var level = TestHost.level();
        var player = TestHost.player(level);
        var alex = alex(level);
        var inventory = player.getInventory();
        Runnable kill = () -> kill(level, player);
        Runnable talk = () -> alex.interact(player, InteractionHand.MAIN_HAND);
        var said = player.messages;
        kill.run();
        // All 36 main slots hold full stacks of scrap metal, so nothing Alex gives can fit in the
        // inventory.
        for (int i = 0; i < 36; i++) inventory.setItem(i, new ItemStack(SCRAP_METAL, 64));

        talk.run();
        // Alex's lines come out over time: after 39 ticks only the first has been sent, and by
        // tick 80 the items have been handed out.
        tick(level, 39);
        assertEquals(1, said.size());
        tick(level, 41);
        // The inventory is full, so the given items dropped at the player.
        assertEquals(List.of(BANDAGE, ENERGY_BAR), level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox())
                .stream().map(e -> e.getItem().getItem()).toList());
        // Emptying the slots lets later rewards land in the inventory.
        for (int i = 0; i < 36; i++) inventory.setItem(i, ItemStack.EMPTY);

        // Two kills reach 2 of 3, so the next talk lists what is missing; the third kill completes
        // the goal, the next talk ends the mission and the one after starts Scavenger.
        kill.run();
        kill.run();
        talk.run();
        kill.run();
        talk.run();
        talk.run();
        // These items meet Scavenger's needs before the next talk, which completes it; the last
        // talk finds no more missions.
        inventory.add(new ItemStack(BATTERY, 3));
        inventory.add(new ItemStack(WIRE_BUNDLE, 1));
        talk.run();
        talk.run();
        // The kill before the start does not count.
        assertEquals(List.of("<Alex> Clear the Street", "<Alex> You made it! The dead are everywhere.",
                "<Alex> Take these and thin them out: three of them.", "<Alex> Still missing: minecraft:zombie kills 2/3",
                "<Alex> Mission complete: Clear the Street", "<Alex> Scavenger", "<Alex> Mission complete: Scavenger",
                "<Alex> I have nothing more for you."), said.stream().map(Component::getString).toList());
        // After Scavenger one battery is left and the wire bundle is gone, and the player now
        // holds one antidote and two purified water.
        assertEquals(List.of(1, 0, 1, 2), List.of(inventory.countItem(BATTERY),
                inventory.countItem(WIRE_BUNDLE), inventory.countItem(ANTIDOTE), inventory.countItem(PURIFIED_WATER)));
    }

    @Test
    void eachPlayerHasTheirOwnMission() {
        var level = TestHost.level();
        var alex = alex(level);
        var dana = TestHost.player(level);
        var carl = TestHost.player(level);
        // Carl's three kills come before he has talked to Alex at all.
        for (int i = 0; i < 3; i++) kill(level, carl);
        alex.interact(dana, InteractionHand.MAIN_HAND);
        // Carl's earlier kills are no mission kills: his first talk starts the mission for him.
        alex.interact(carl, InteractionHand.MAIN_HAND);
        assertEquals("<Alex> Clear the Street", lastSaid(carl));
        for (int i = 0; i < 3; i++) kill(level, dana);
        // Dana's three kills after her own start complete her mission, whatever Carl has done.
        alex.interact(dana, InteractionHand.MAIN_HAND);
        assertEquals("<Alex> Mission complete: Clear the Street", lastSaid(dana));
    }
}
