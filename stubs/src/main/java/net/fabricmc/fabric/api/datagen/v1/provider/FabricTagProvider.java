// Stand-in for Fabric API's FabricTagProvider: builds tags of one registry, writes data/<ns>/tags/<registry>.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.tags.TagAppender;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public abstract class FabricTagProvider<T> implements DataProvider {
	private final FabricDataOutput output;
	private final Registry<T> registry;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;
	private final Map<TagKey<T>, TagAppender<T, T>> tags = new LinkedHashMap<>();

	protected FabricTagProvider(FabricDataOutput output, Registry<T> registry, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registry = registry;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void addTags(HolderLookup.Provider wrapperLookup);

	protected TagAppender<T, T> valueLookupBuilder(TagKey<T> tag) {
		return tags.computeIfAbsent(tag, t -> new TagAppender<>());
	}

	@Override
	public String getName() { return "Tags for " + registry.key().identifier(); }

	/**
	 * Blocks on the registries future and returns the number of tag files written, where the
	 * game's TagsProvider chains on that future and returns a CompletableFuture.
	 */
	@Override
	public int run() throws IOException {
		addTags(registriesFuture.join());
		String kind = "tags/" + registry.key().identifier().getPath();
		for (Map.Entry<TagKey<T>, TagAppender<T, T>> tag : tags.entrySet()) {
			JsonArray values = new JsonArray();
			for (T value : tag.getValue().values()) { values.add(registry.getKey(value).toString()); }
			JsonObject json = new JsonObject();
			json.add("values", values);
			DataProvider.saveStable(json, output.json("data", kind, tag.getKey().location()));
		}
		return tags.size();
	}

	public abstract static class EntityTypeTagProvider extends FabricTagProvider<EntityType<?>> {
		public EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
			super(output, BuiltInRegistries.ENTITY_TYPE, completableFuture);
		}
	}
}
