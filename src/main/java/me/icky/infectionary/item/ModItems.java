/*
 * Creates and registers every item of the mod under the infectionary namespace, each as a public
 * static constant built by the private register helper. The helper turns a name into an item
 * registry key and sets that key on the given properties. It then hands the properties to a
 * factory and registers the result; the factory is Item::new, a custom item constructor, or a
 * lambda that fills in per-item arguments. Consumables get their tuning numbers through
 * StatConsumableItem or UseEffectItem constructors, while trade goods and ammo are plain items
 * that differ only in stack size.
 */
package me.icky.infectionary.item;

import java.util.function.Function;

import me.icky.infectionary.Mod;
import me.icky.infectionary.item.custom.Antidote;
import me.icky.infectionary.item.custom.Bandage;
import me.icky.infectionary.item.custom.Medkit;
import me.icky.infectionary.item.custom.PurifiedWater;
import me.icky.infectionary.item.custom.StatConsumableItem;
import me.icky.infectionary.item.custom.Suppressant;
import me.icky.infectionary.item.custom.UseEffectItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;

/**
 * Field initializers run top to bottom while the class initializes, so items register in
 * declaration order, which is the same order ModItemGroups lists them in its tab.
 */
public class ModItems {
    // region Medical
    public static final Item BANDAGE = register("bandage", Bandage::new, new Item.Properties());
    /**
     * Neither this nor BANDAGE calls stacksTo, so both keep the vanilla default stack size of 64.
     */
    public static final Item MEDKIT = register("medkit", Medkit::new, new Item.Properties());
    /**
     * stacksTo(1) allows one antidote per slot; SUPPRESSANT below uses the same limit.
     */
    public static final Item ANTIDOTE = register("antidote", Antidote::new, new Item.Properties().stacksTo(1));
    public static final Item SUPPRESSANT = register("suppressant", Suppressant::new, new Item.Properties().stacksTo(1));
    // endregion

    // region Hydration
    public static final Item PURIFIED_WATER = register("purified_water", PurifiedWater::new,
            new Item.Properties().stacksTo(8));
    // endregion

    // region Energy / Stamina
    public static final Item ENERGY_BAR = register("energy_bar", (x) -> new StatConsumableItem(x, 20, 0, 0, 0, false, ItemUseAnimation.EAT),
        new Item.Properties().stacksTo(16));
    /**
     * Compared with ENERGY_BAR, the first numeric argument rises from 20 to 30 and the second from
     * 0 to 12, the boolean becomes true, and the use animation is DRINK rather than EAT.
     */
    public static final Item ENERGY_DRINK = register("energy_drink", (x) -> new StatConsumableItem(x, 30, 12, 0, 0, true, ItemUseAnimation.DRINK),
        new Item.Properties().stacksTo(16));
    /**
     * Passes 8 in the first and third numeric slots; the fourth slot is 0 in all three energy
     * items.
     */
    public static final Item CHOCOLATE = register("chocolate", (x) -> new StatConsumableItem(x, 8, 0, 8, 0, false, ItemUseAnimation.EAT),
        new Item.Properties().stacksTo(16));
    // endregion

    // region Shelf-stable food
    public static final Item CANNED_BEANS = register("canned_beans", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        6,    // stamina
        8,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * The only food whose stack supplier returns a non-empty stack; because it is a supplier, each
     * call builds a new bowl instead of handing out one shared mutable ItemStack.
     */
    public static final Item CANNED_SOUP = register("canned_soup", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        4,    // stamina
        12,   // thirst
        false, false,
        () -> new ItemStack(Items.BOWL),
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * Tuna and jerky pass 10 stamina, the highest of the foods after protein powder's 12, and tuna
     * also passes 4 thirst.
     */
    public static final Item CANNED_TUNA = register("canned_tuna", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        10,    // stamina
        4,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * Same stamina as CANNED_TUNA but passes 0 for thirst, as CRACKERS does.
     */
    public static final Item JERKY = register("jerky", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        10,   // stamina
        0,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * Matches CANNED_BEANS in stamina (6) but passes 3 thirst instead of 8.
     */
    public static final Item DRIED_FRUIT = register("dried_fruit", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        6,    // stamina
        3,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    public static final Item INSTANT_NOODLES = register("instant_noodles", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        8,    // stamina
        7,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * Crackers tie with CANNED_SOUP for the smallest stamina among the foods, 4, and pass no
     * thirst.
     */
    public static final Item CRACKERS = register("crackers", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        4,    // stamina
        0,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * The thirst argument can be negative, as it is here and for disinfectant.
     */
    public static final Item PROTEIN_POWDER = register("protein_powder", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        12,    // stamina
        -3,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));
    // endregion

    // region Advanced medical
    public static final Item VITAMINS = register("vitamins", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        3,    // stamina
        0,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.REGENERATION, 8 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));

    /**
     * The effect arguments are effect, duration in ticks, amplifier, ambient, visible and
     * showIcon. Here that gives 10 * 20 = 200 ticks, or 10 seconds, of Resistance I, since
     * amplifier 0 means level I, with particles hidden and the icon shown.
     */
    public static final Item PAINKILLERS = register("painkillers", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        0,    // stamina
        0,    // thirst
        false, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.RESISTANCE, 10 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));

    /**
     * Among the UseEffectItem entries, only this one passes false then true for the two booleans;
     * its effect is 6 * 20 = 120 ticks of Weakness I.
     */
    public static final Item ANTIBIOTICS = register("antibiotics", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        0,    // stamina
        0,    // thirst
        false, true,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.WEAKNESS, 6 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));

    /**
     * Thirst 35 is the largest thirst argument of any item here. The supplier yields a new glass
     * bottle on each call, and the effect is 8 * 20 = 160 ticks of Regeneration I, the same as
     * VITAMINS.
     */
    public static final Item SALINE_BAG = register("saline_bag", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        10,   // stamina
        35,   // thirst
        false, false,
        () -> new ItemStack(Items.GLASS_BOTTLE),
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.REGENERATION, 8 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));
    // endregion

    // region First aid supplies
    public static final Item GAUZE_ROLL = register("gauze_roll", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        0,    // stamina
        0,    // thirst
        true, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.REGENERATION, 6 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));

    /**
     * Same booleans as GAUZE_ROLL but passes no MobEffectInstance, so it is the only first-aid
     * supply without an effect argument.
     */
    public static final Item ALCOHOL_WIPES = register("alcohol_wipes", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        0,    // stamina
        0,    // thirst
        true, false,
        () -> ItemStack.EMPTY,
        ItemUseAnimation.EAT
    ), new Item.Properties().stacksTo(16));

    /**
     * 8 * 20 = 160 ticks, or 8 seconds of Nausea I. This is the only item with both flags set and
     * a negative thirst value.
     */
    public static final Item DISINFECTANT = register("disinfectant", (x) -> new UseEffectItem(
        x,
        1, 1, // required count, cost
        0,    // cooldown ticks
        0,    // stamina
        -4,   // thirst
        true, true,
        () -> new ItemStack(Items.GLASS_BOTTLE),
        ItemUseAnimation.EAT,
        new MobEffectInstance(MobEffects.NAUSEA, 8 * 20, 0, true, false, true)
    ), new Item.Properties().stacksTo(16));
    // endregion

    // region Trade goods
    public static final Item SCRAP_METAL = register("scrap_metal", Item::new, new Item.Properties().stacksTo(64));
    /**
     * Trade goods are built with Item::new, so they differ only in id and stack limit, which is 32
     * here.
     */
    public static final Item DUCT_TAPE = register("duct_tape", Item::new, new Item.Properties().stacksTo(32));
    public static final Item WIRE_BUNDLE = register("wire_bundle", Item::new, new Item.Properties().stacksTo(32));
    public static final Item CIRCUIT_BOARD = register("circuit_board", Item::new, new Item.Properties().stacksTo(32));
    public static final Item BATTERY = register("battery", Item::new, new Item.Properties().stacksTo(32));

    /**
     * The lighter is capped at one per slot, like WRENCH and SCREWDRIVER below.
     */
    public static final Item LIGHTER = register("lighter", Item::new, new Item.Properties().stacksTo(1));
    public static final Item MATCHES = register("matches", Item::new, new Item.Properties().stacksTo(32));
    public static final Item FUEL_CANISTER = register("fuel_canister", Item::new, new Item.Properties().stacksTo(16));

    public static final Item CLOTH_SCRAPS = register("cloth_scraps", Item::new, new Item.Properties().stacksTo(64));
    public static final Item SEWING_KIT = register("sewing_kit", Item::new, new Item.Properties().stacksTo(16));

    public static final Item WRENCH = register("wrench", Item::new, new Item.Properties().stacksTo(1));
    public static final Item SCREWDRIVER = register("screwdriver", Item::new, new Item.Properties().stacksTo(1));
    // endregion

    // region Ammo types
    public static final Item RIFLE_AMMO = register("rifle_ammo", Item::new, new Item.Properties().stacksTo(64));
    /**
     * All three ammo items stack to 64.
     */
    public static final Item SHOTGUN_SHELLS = register("shotgun_shells", Item::new, new Item.Properties().stacksTo(64));
    public static final Item PISTOL_ROUNDS = register("pistol_rounds", Item::new, new Item.Properties().stacksTo(64));
    // endregion

    private static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory,
            Item.Properties settings) {
        // Create the item key.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("infectionary", name));

        // Create the item instance.
        T item = itemFactory.apply(settings.setId(itemKey));

        // Register the item.
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        // The id was set on the properties before the factory ran because the Item constructor
        // reads it from them. The same instance that was registered is returned, so each constant
        // and its registry entry are one object.
        return item;
    }

    /**
     * Only logs. The first use of any static member of ModItems triggers class initialization,
     * which runs every register call above, so calling this early is what registers the items.
     */
    public static void initialize() {
        Mod.LOGGER.info("Registering items.");
    }
}
