package me.icky.infectionary.npc;

import java.util.HashMap;
import java.util.Map;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * This is an event hook for each mob death, will check who caused it and then will
 * add it to the killed entity count on the persistent player attachment
 */
public final class NpcKillTracking {

    private NpcKillTracking() {}

    public static void initialize() {
        Mod.LOGGER.info("Registering Npc Event Hooks");

        // Only kills credited to a ServerPlayer count. getEntity is the causing entity, so a
        // player's projectile kill counts. Environmental deaths are ignored.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            var attacker = source.getEntity();
            if (attacker instanceof ServerPlayer player) {
                Identifier killedId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
                if (killedId == null) {
                    return;
                }

                Map<String, Integer> current = player.getAttachedOrElse(
                        NpcAttachments.NPC_KILL_COUNTS,
                        Map.of());
                // The stored map is immutable (Map.of or Map.copyOf), so copy before incrementing.
                // For example, {"minecraft:zombie"=2} is stored again as a new map with 3.
                Map<String, Integer> updated = new HashMap<>(current);
                String key = killedId.toString();
                updated.put(key, updated.getOrDefault(key, 0) + 1);
                player.setAttached(NpcAttachments.NPC_KILL_COUNTS, Map.copyOf(updated));
            }
        });
    }
}
