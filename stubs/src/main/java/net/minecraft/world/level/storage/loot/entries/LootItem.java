// Stand-in for Minecraft's LootItem: a pool entry dropping one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public record LootItem(ItemLike item) {
	public static LootItem lootTableItem(ItemLike item) { return new LootItem(item); }

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:item");
		json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
		return json;
	}
}
