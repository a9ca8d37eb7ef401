// Stand-in for Fabric API's ResourceLoader: keeps the listeners per pack type; the host runs them with reload().
package net.fabricmc.fabric.api.resource.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public final class ResourceLoader {
	private static final Map<PackType, ResourceLoader> LOADERS = new EnumMap<>(PackType.class);
	private final List<PreparableReloadListener> listeners = new ArrayList<>();

	private ResourceLoader() { }

	public static synchronized ResourceLoader get(PackType type) {
		return LOADERS.computeIfAbsent(type, t -> new ResourceLoader());
	}

	public void registerReloadListener(Identifier id, PreparableReloadListener listener) { listeners.add(listener); }

	public void reload(ResourceManager manager) {
		for (PreparableReloadListener listener : listeners) {
			// Only ResourceManagerReloadListener instances run; other listener kinds are skipped,
			// whereas the game reloads every registered listener.
			if (listener instanceof ResourceManagerReloadListener simple) { simple.onResourceManagerReload(manager); }
		}
	}
}
