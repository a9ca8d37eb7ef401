// Stand-in for Fabric API's FabricDynamicRegistryProvider: writes data-driven registry entries (damage types).
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
	private final FabricDataOutput output;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void configure(HolderLookup.Provider registries, Entries entries);

	@Override
	public int run() throws IOException {
		Entries entries = new Entries();
		configure(registriesFuture.join(), entries);
		for (Map.Entry<ResourceKey<?>, Object> entry : entries.values.entrySet()) {
			ResourceKey<?> key = entry.getKey();
			DataProvider.saveStable(encode(entry.getValue()), output.json("data", key.registry().getPath(), key.identifier()));
		}
		return entries.values.size();
	}

	/**
	 * Only damage types can be encoded, and only their exhaustion, message id and scaling; Fabric
	 * API encodes any registry entry with its codec, which also writes a damage type's effects and
	 * death message type when they are not the defaults.
	 */
	private static JsonObject encode(Object value) {
		if (!(value instanceof DamageType type)) {
			throw new UnsupportedOperationException("No encoder for " + value);
		}
		JsonObject json = new JsonObject();
		json.addProperty("exhaustion", type.exhaustion());
		json.addProperty("message_id", type.msgId());
		json.addProperty("scaling", type.scaling());
		return json;
	}

	public static final class Entries {
		private final Map<ResourceKey<?>, Object> values = new LinkedHashMap<>();

		public <T> void add(ResourceKey<T> registryKey, T object) { values.put(registryKey, object); }
	}
}
