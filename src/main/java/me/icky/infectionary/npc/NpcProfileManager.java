/*
 * Keeps a static registry of NPC profiles keyed by identifier and rebuilds it from data packs on
 * each server data reload. initialize hooks loadAll into reloads; loadAll empties the map, parses
 * each JSON file under npcs into an NpcProfile with Gson and passes it to register, and the
 * lookups then read that same map. When two files share an id, only one of them is kept.
 */
package me.icky.infectionary.npc;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public final class NpcProfileManager {
    private static final Gson GSON = new Gson();
    /**
     * Filled only by register and emptied by clear; any lookup of an id that is not present
     * returns null.
     */
    private static final Map<Identifier, NpcProfile> PROFILES = new HashMap<>();

    private NpcProfileManager() {
    }

    public static void initialize() {
        Mod.LOGGER.info("Registering Npc Profiles");

        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(
                Identifier.fromNamespaceAndPath("infectionary", "npc_profiles"),
                (ResourceManagerReloadListener) NpcProfileManager::loadAll
        );
    }

    public static void clear() {
        PROFILES.clear();
    }

    /**
     * A profile whose id does not parse into an identifier is skipped without any log message.
     */
    public static void register(NpcProfile profile) {
        Identifier id = profile.idAsIdentifier();
        if (id != null) {
            PROFILES.put(id, profile);
        }
    }

    public static NpcProfile get(Identifier id) {
        return PROFILES.get(id);
    }

    /**
     * Returns the map's live key view rather than a snapshot, so its contents change when a reload
     * clears and refills the map.
     */
    public static Collection<Identifier> getIds() {
        return PROFILES.keySet();
    }

    /**
     * Takes a raw string such as "infectionary:alex"; a malformed string yields null instead of
     * throwing.
     */
    public static NpcProfile getOrNull(String id) {
        Identifier parsed = Identifier.tryParse(id);
        return parsed == null ? null : PROFILES.get(parsed);
    }

    public static void loadAll(ResourceManager manager) {
        // Clearing first drops profiles whose files were removed; if the listing itself fails, the
        // map stays empty.
        clear();

        try {
            Map<Identifier, Resource> resources = manager.listResources(
                    "npcs",
                    identifier -> identifier.getPath().endsWith(".json")
            );

            for (var entry : resources.entrySet()) {
                // The per-file try means a broken file is logged and skipped while the other files
                // still load.
                try (InputStream stream = entry.getValue().open();
                     InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {

                    // A top-level value that is not a JSON object throws here and is caught by the
                    // per-file handler.
                    JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
                    NpcProfile profile = GSON.fromJson(obj, NpcProfile.class);

                    if (profile != null) {
                        register(profile);
                    }
                } catch (Exception e) {
                    Mod.LOGGER.error("Failed loading NPC profile from {}", entry.getKey(), e);
                }
            }

            Mod.LOGGER.info("Loaded {} NPC profiles", PROFILES.size());
        } catch (Exception e) {
            Mod.LOGGER.error("Failed loading NPC profiles", e);
        }
    }
}
