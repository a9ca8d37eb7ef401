/*
 * Keeps a process-wide registry of zombie types, keyed by identifier, that is rebuilt from JSON
 * data files on every server data reload. The reload listener calls loadAll, which empties the map
 * and then parses and registers each file, while the getters read the same static map.
 */
package me.icky.infectionary.ztypes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class ZTypesManager {
    private static final Gson GSON = new Gson();
    /**
     * Shared static state with no locking; loadAll replaces its contents on reload.
     */
    private static final Map<Identifier, ZType> TYPES = new HashMap<>();

    /*
        types:
        /{namespace}/ztypes/{type}.json
     */

    public static void initialize() {
        // Load all types on every server data reload
        Mod.LOGGER.info("Initializing Zombie types");
        // Reload listeners are registered under an identifier.
        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(
                Identifier.fromNamespaceAndPath("infectionary", "zombie_types_resource"),
                (ResourceManagerReloadListener) ZTypesManager::loadAll
        );
    }

    public static void clear() {
        TYPES.clear();
    }

    public static void register(ZType type) {
        Identifier id = type.idAsIdentifier();
        // Types whose id cannot be parsed are silently dropped; a second type with the same id
        // replaces the first.
        if (id != null)
            TYPES.put(id, type);
    }

    public static int types() { return TYPES.size(); }

    public static ZType get(Identifier id) {
        return TYPES.get(id);
    }

    public static Collection<Identifier> getIds() {
        // A live view of the keys, so it shows later reloads and clears.
        return TYPES.keySet();
    }

    public static ZType getRandomType() {
        // The values are copied to a list so one can be picked by index.
        List<ZType> types = new ArrayList<>(TYPES.values());
        return types.get(Mod.RANDOM.nextInt(0, types.size()));
    }

    public static void loadAll(ResourceManager manager) {
        // Clearing first keeps types from deleted or renamed files from outliving a reload.
        clear();

        // Gathers JSON files under the ztypes folder of every namespace.
        Map<Identifier, Resource> resources = manager.listResources(
                "ztypes",
                id -> id.getPath().endsWith(".json")
        );
        for (Map.Entry<Identifier, Resource> entry : resources.entrySet()) {
            try (InputStream stream = entry.getValue().open()) {
                InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
                // The key comes from the JSON id field, not the file path.
                ZType type = GSON.fromJson(obj, ZType.class);
                if (type != null) {
                    register(type);
                }
            } catch (Exception e) {
                // A bad file is logged by its path and skipped, and loading goes on.
                Mod.LOGGER.error("Error loading zombie type: " + entry.getKey());
            }
        }

        Mod.LOGGER.info("Loaded {} zombie types", TYPES.size());
    }
}
