/*
 * Checks the mod's consumable items: held items that take effect only when the use finishes, and
 * instant items that change stamina and thirst at once, stop at 100 and hand back their container.
 * Each test gets its own player through the fields, and use puts a stack in the main hand and
 * starts using it.
 */
package me.icky.infectionary.item;

import static org.junit.jupiter.api.Assertions.*;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.feature.Thirst;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ConsumablesTest {
    final ServerPlayer p = TestHost.player(TestHost.level());
    final Stamina.StaminaData s = Stamina.get(p);
    final Thirst.ThirstData t = Thirst.get(p);

    void use(Item item, int count) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        p.getMainHandItem().use(p.level(), p, InteractionHand.MAIN_HAND);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) p.tick();
    }

    @Test
    void heldItemsApplyWhenTheUseFinishes() {
        s.setCurrentStamina(80);
        t.setCurrentThirst(50);
        use(ModItems.ENERGY_DRINK, 2);
        // The drink waits for the use to finish: after 31 ticks thirst is unchanged, and on the
        // 32nd the drink applies.
        tick(31);
        assertEquals(50, t.getCurrentThirst());
        tick(1);
        // Stamina goes from 80 to 100 and thirst rises 12, from 50 to 62. One drink is used up,
        // and because the stack still holds one, the glass bottle goes into the inventory.
        assertEquals(100, s.getCurrentStamina());
        assertEquals(62, t.getCurrentThirst());
        assertEquals(1, p.getMainHandItem().getCount());
        assertEquals(1, p.getInventory().countItem(Items.GLASS_BOTTLE));

        // With a single water in hand, the emptied hand holds the bottle, and thirst rises 30,
        // from 62 to 92.
        use(ModItems.PURIFIED_WATER, 1);
        tick(32);
        assertEquals(92, t.getCurrentThirst());
        assertTrue(p.getMainHandItem().is(Items.GLASS_BOTTLE));
    }

    @Test
    void instantItemsChangeStatsWithinBoundsAndHandBackTheirOutput() {
        s.setCurrentStamina(50);
        t.setCurrentThirst(50);
        // Canned soup acts at once: stamina goes from 50 to 54, thirst from 50 to 62, and a bowl
        // is added.
        use(ModItems.CANNED_SOUP, 2);
        assertEquals(54, s.getCurrentStamina());
        assertEquals(62, t.getCurrentThirst());
        assertEquals(1, p.getMainHandItem().getCount());
        assertEquals(1, p.getInventory().countItem(Items.BOWL));

        s.setCurrentStamina(95);
        t.setCurrentThirst(90);
        // From 95 stamina and 90 thirst, saline stops both at 100 and adds regeneration.
        use(ModItems.SALINE_BAG, 1);
        assertEquals(100, s.getCurrentStamina());
        assertEquals(100, t.getCurrentThirst());
        assertTrue(p.hasEffect(MobEffects.REGENERATION));
        assertTrue(p.getMainHandItem().is(Items.GLASS_BOTTLE));

        // Protein powder lowers thirst, and from 1 it ends at 0.
        t.setCurrentThirst(1);
        use(ModItems.PROTEIN_POWDER, 1);
        assertEquals(0, t.getCurrentThirst());

        // With instabuild on, the used soup is not taken from the stack.
        p.getAbilities().instabuild = true;
        use(ModItems.CANNED_SOUP, 1);
        assertEquals(1, p.getMainHandItem().getCount());
    }
}
