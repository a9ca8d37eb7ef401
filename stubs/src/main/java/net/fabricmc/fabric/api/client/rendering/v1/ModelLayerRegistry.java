// Stand-in for Fabric's model layer registry: keeps each layer's definition provider.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
	@FunctionalInterface
	public interface TexturedLayerDefinitionProvider { LayerDefinition createModelData(); }

	private static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> PROVIDERS = new HashMap<>();

	public static void registerModelLayer(ModelLayerLocation location, TexturedLayerDefinitionProvider provider) {
		PROVIDERS.put(location, provider);
	}

	/**
	 * Fabric's layer registry has no such public lookup; here an unregistered location gives null.
	 */
	public static TexturedLayerDefinitionProvider get(ModelLayerLocation location) { return PROVIDERS.get(location); }
}
