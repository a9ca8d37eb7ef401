/*
 * Tests the starter kit and the creative tab on a TestHost server. kit checks that joining gives a
 * player one kit, that a second join gives nothing more, and that /starter gives another kit with
 * a second message. It also checks that a player with a full inventory gets the whole kit dropped
 * at their position. tab checks the tab's items, their order and its icon. It then checks that
 * en_us.json has a name for every item, effect, entity type, tab and damage type in the
 * infectionary namespace.
 */
package me.icky.infectionary.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import me.icky.infectionary.TestHost;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class StarterKitTest {
    @Test
    void kit() {
        var server = TestHost.server();
        var level = TestHost.level();
        var player = new ServerPlayer(level, "Alex");
        var inventory = player.getInventory();
        server.getPlayerList().placeNewPlayer(player);
        // Placing the same player a second time must not hand out a second kit: the counts below
        // still show one kit, and only one message has been sent.
        server.getPlayerList().placeNewPlayer(player);
        assertEquals(List.of(2, 2, 2, 1), List.of(inventory.countItem(ModItems.BANDAGE), inventory.countItem(ModItems.PURIFIED_WATER),
                inventory.countItem(ModItems.CANNED_BEANS), inventory.countItem(ModItems.ENERGY_BAR)));
        assertEquals(1, player.messages.size());

        // The command gives the kit again even after the join kit, so bandages go from 2 to 4 and
        // a second message arrives.
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/starter");
        assertEquals(4, inventory.countItem(ModItems.BANDAGE));
        assertEquals(2, player.messages.size());

        var full = new ServerPlayer(level, "Sam");
        full.setPos(5, 64, 5);
        // Filling all 36 main slots leaves no room for any kit item, so every item has to be
        // dropped.
        for (int i = 0; i < 36; i++) full.getInventory().setItem(i, new ItemStack(ModItems.WRENCH));
        server.getPlayerList().placeNewPlayer(full);
        var drops = level.getEntitiesOfClass(ItemEntity.class, full.getBoundingBox().inflate(1));
        // The 7 dropped items are the whole kit counted above: 2 + 2 + 2 + 1.
        assertEquals(7, drops.stream().mapToInt(e -> e.getItem().getCount()).sum());
        // A squared distance of 0 means every drop lies exactly on the player's position, with
        // none scattered around it.
        assertTrue(drops.stream().allMatch(e -> e.distanceToSqr(full) == 0));
        // Takes both players out of the server's player list so they do not linger there after the
        // test.
        server.getPlayerList().getPlayers().removeAll(List.of(player, full));
    }

    @Test
    void tab() throws Exception {
        var tab = ModItemGroups.INFECTIONARY_ITEMS;
        // The tab must list exactly these items in this order, compared by registry path.
        assertEquals(List.of(("bandage medkit antidote suppressant purified_water energy_bar energy_drink chocolate canned_beans"
                + " canned_soup canned_tuna jerky dried_fruit instant_noodles crackers protein_powder vitamins painkillers antibiotics"
                + " saline_bag gauze_roll alcohol_wipes disinfectant scrap_metal duct_tape wire_bundle circuit_board battery lighter"
                + " matches fuel_canister cloth_scraps sewing_kit wrench screwdriver rifle_ammo shotgun_shells pistol_rounds").split(" ")),
                tab.listDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        assertTrue(tab.getIconItem().is(ModItems.ANTIDOTE));

        // Every name the game shows has an English text.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/infectionary/lang/en_us.json"))).getAsJsonObject();
        // An id in the infectionary namespace needs the key prefix.infectionary.path, for example
        // item.infectionary.bandage for the bandage item.
        Map.of(BuiltInRegistries.ITEM, "item", BuiltInRegistries.MOB_EFFECT, "effect", BuiltInRegistries.ENTITY_TYPE, "entity",
                BuiltInRegistries.CREATIVE_MODE_TAB, "itemGroup").forEach((registry, prefix) -> registry.keySet().stream()
                .filter(id -> id.getNamespace().equals("infectionary"))
                .forEach(id -> assertTrue(lang.has(prefix + ".infectionary." + id.getPath()), id::toString)));
        // Only damage types whose message id starts with infectionary. are checked, and their key
        // is death.attack. followed by the whole message id.
        for (DamageType type : TestHost.server().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE)) {
            if (type.msgId().startsWith("infectionary.")) assertTrue(lang.has("death.attack." + type.msgId()), type.msgId());
        }
    }
}
