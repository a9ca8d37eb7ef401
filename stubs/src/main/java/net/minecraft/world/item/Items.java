// Stand-in for Minecraft's Items: only the vanilla items this mod and its tests use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
	public static final Item AIR = register("air", Item::new, new Item.Properties());
	public static final Item GLASS_BOTTLE = register("glass_bottle", Item::new, new Item.Properties());
	public static final Item BOWL = register("bowl", Item::new, new Item.Properties());
	public static final Item POTION = register("potion", PotionItem::new, new Item.Properties().stacksTo(1));
	public static final Item IRON_SWORD = register("iron_sword", Item::new, new Item.Properties().durability(250));

	/**
	 * Never sets the properties' id, which Minecraft's register sets before building the item.
	 */
	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), factory.apply(properties));
	}

	private Items() { }
}
