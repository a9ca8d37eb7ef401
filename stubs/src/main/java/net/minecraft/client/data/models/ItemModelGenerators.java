// Stand-in for Minecraft's ItemModelGenerators: a flat item's model and item definition.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
	private final Output output;

	// Receives each file as (folder under assets/<namespace>, id, JSON).
	public interface Output { void accept(String kind, Identifier id, JsonObject json); }

	/**
	 * One callback receives both the model and the item definition, unlike the game's class, which
	 * takes separate item-model and model outputs.
	 */
	public ItemModelGenerators(Output output) { this.output = output; }

	public void generateFlatItem(Item item, ModelTemplate template) {
		Identifier id = BuiltInRegistries.ITEM.getKey(item);
		Identifier model = id.withPrefix("item/");
		JsonObject textures = new JsonObject();
		textures.addProperty(template.textureSlot(), model.toString());
		JsonObject modelJson = new JsonObject();
		modelJson.addProperty("parent", template.parent().toString());
		modelJson.add("textures", textures);
		output.accept("models", model, modelJson);

		JsonObject ref = new JsonObject();
		ref.addProperty("type", "minecraft:model");
		ref.addProperty("model", model.toString());
		JsonObject definition = new JsonObject();
		definition.add("model", ref);
		output.accept("items", id, definition);
	}
}
