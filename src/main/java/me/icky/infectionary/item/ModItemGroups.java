/*
 * Registers one creative-mode tab, placed first in the top row, whose icon is an antidote stack
 * and whose contents are every item declared in ModItems. Registration happens when the constant
 * is initialized, and calling initialize() is what forces that, since the method itself only logs.
 * The icon and contents lambdas are stored during registration but not run, so registering the tab
 * does not itself initialize ModItems.
 */
package me.icky.infectionary.item;

import me.icky.infectionary.Mod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroups {

    /**
     * The identifier infectionary:infectionary_items is the tab's registry key, and the title is a
     * translation key resolved from the language files, so the visible name is defined there
     * rather than here.
     */
    public static final CreativeModeTab INFECTIONARY_ITEMS = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath("infectionary", "infectionary_items"),
            CreativeModeTab.builder(CreativeModeTab.Row.TOP, 1)
                    .title(Component.translatable("itemGroup.infectionary.infectionary_items"))
                    .icon(() -> new ItemStack(ModItems.ANTIDOTE))
                    .displayItems((parameters, output) -> {
                        // The game runs this lambda when it builds the tab's contents, and items
                        // appear in the order they are accepted. That order follows the
                        // declaration order in ModItems, covering all 38 items, with blank lines
                        // that line up with its regions.
                        output.accept(ModItems.BANDAGE);
                        output.accept(ModItems.MEDKIT);
                        output.accept(ModItems.ANTIDOTE);
                        output.accept(ModItems.SUPPRESSANT);

                        output.accept(ModItems.PURIFIED_WATER);

                        output.accept(ModItems.ENERGY_BAR);
                        output.accept(ModItems.ENERGY_DRINK);
                        output.accept(ModItems.CHOCOLATE);

                        output.accept(ModItems.CANNED_BEANS);
                        output.accept(ModItems.CANNED_SOUP);
                        output.accept(ModItems.CANNED_TUNA);
                        output.accept(ModItems.JERKY);
                        output.accept(ModItems.DRIED_FRUIT);
                        output.accept(ModItems.INSTANT_NOODLES);
                        output.accept(ModItems.CRACKERS);
                        output.accept(ModItems.PROTEIN_POWDER);

                        output.accept(ModItems.VITAMINS);
                        output.accept(ModItems.PAINKILLERS);
                        output.accept(ModItems.ANTIBIOTICS);
                        output.accept(ModItems.SALINE_BAG);

                        output.accept(ModItems.GAUZE_ROLL);
                        output.accept(ModItems.ALCOHOL_WIPES);
                        output.accept(ModItems.DISINFECTANT);

                        // Trade goods and ammo come after the food and medical entries, in the
                        // same order as their regions in ModItems.
                        output.accept(ModItems.SCRAP_METAL);
                        output.accept(ModItems.DUCT_TAPE);
                        output.accept(ModItems.WIRE_BUNDLE);
                        output.accept(ModItems.CIRCUIT_BOARD);
                        output.accept(ModItems.BATTERY);

                        output.accept(ModItems.LIGHTER);
                        output.accept(ModItems.MATCHES);
                        output.accept(ModItems.FUEL_CANISTER);

                        output.accept(ModItems.CLOTH_SCRAPS);
                        output.accept(ModItems.SEWING_KIT);

                        output.accept(ModItems.WRENCH);
                        output.accept(ModItems.SCREWDRIVER);

                        output.accept(ModItems.RIFLE_AMMO);
                        output.accept(ModItems.SHOTGUN_SHELLS);
                        output.accept(ModItems.PISTOL_ROUNDS);
                    })
                    .build());

    public static void initialize() {
        Mod.LOGGER.info("Registering item groups");
    }
}
