// Stand-in for Minecraft's ShapelessRecipeBuilder: ingredients and result saved as crafting_shapeless JSON (no unlock advancement).
package net.minecraft.data.recipes;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
	private final RecipeCategory category;
	private final ItemLike result;
	private final int count;
	private final JsonArray ingredients = new JsonArray();

	public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		this.category = category;
		this.result = result;
		this.count = count;
	}

	public ShapelessRecipeBuilder requires(ItemLike item) { return requires(item, 1); }

	public ShapelessRecipeBuilder requires(ItemLike item, int quantity) {
		for (int i = 0; i < quantity; i++) {
			ingredients.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
		}
		return this;
	}

	public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }

	/**
	 * There is no check for an unlock criterion; Minecraft throws IllegalStateException when none
	 * was given.
	 */
	public void save(RecipeOutput output) {
		Identifier id = BuiltInRegistries.ITEM.getKey(result.asItem());
		JsonObject resultJson = new JsonObject();
		resultJson.addProperty("count", count);
		resultJson.addProperty("id", id.toString());
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shapeless");
		json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
		json.add("ingredients", ingredients);
		json.add("result", resultJson);
		output.accept(id, json);
	}
}
