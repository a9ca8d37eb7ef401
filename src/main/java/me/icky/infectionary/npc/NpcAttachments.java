package me.icky.infectionary.npc;

import com.mojang.serialization.Codec;

import java.util.Map;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;

/**
 * Persistent data attachments for NPCs and NPC kill tracking
 * Used for getting the kills per mob type that a given player has made
 */
public final class NpcAttachments {

    /**
     * A map from entity id -> kill count for the kill counts
     * On death will copy
     */
    public static final AttachmentType<Map<String, Integer>> NPC_KILL_COUNTS =
            AttachmentRegistry.create(
                    Identifier.fromNamespaceAndPath("infectionary", "npc_kill_counts"),
                    builder -> builder
                            .persistent(Codec.unboundedMap(Codec.STRING, Codec.INT))
                            .copyOnDeath()
            );

    /**
     * Baseline snapshots for mission progress
     */
    public static final AttachmentType<Map<String, Integer>> NPC_KILL_BASELINES =
            AttachmentRegistry.create(
                    Identifier.fromNamespaceAndPath("infectionary", "npc_kill_baselines"),
                    builder -> builder
                            .persistent(Codec.unboundedMap(Codec.STRING, Codec.INT))
                            .copyOnDeath()
            );

    /**
     * The current npc profile per entity id
     */
    public static final AttachmentType<String> NPC_PROFILE_ID =
            AttachmentRegistry.create(
                    Identifier.fromNamespaceAndPath("infectionary", "npc_profile_id"),
                    builder -> builder
                            .initializer(() -> "infectionary:alex")
                            .persistent(Codec.STRING)
                            .syncWith(ByteBufCodecs.STRING_UTF8, AttachmentSyncPredicate.all())
            );

    /**
     * The texture path per entity id
     */
    public static final AttachmentType<String> NPC_TEXTURE_ID =
            AttachmentRegistry.create(
                    Identifier.fromNamespaceAndPath("infectionary", "npc_texture_id"),
                    builder -> builder
                            .initializer(() -> "infectionary:textures/entity/survivor_entity.png")
                            .persistent(Codec.STRING)
                            .syncWith(ByteBufCodecs.STRING_UTF8, AttachmentSyncPredicate.all())
            );

    // Calling this loads the class, which registers the attachments above
    public static void initialize() {
        // Only the class load matters here: it runs the static AttachmentRegistry.create calls.
        // Call this during mod initialisation, before any player or entity data carrying these ids
        // is read or written. Kill counts and baselines are copied on death, so they survive
        // respawn; profile and texture ids are synced to every client and fall back to their
        // initializers when unset.
        Mod.LOGGER.info("Initializing the Npc Attachment Syncs");
    }

    /**
     * Holds only static attachment types and is never instantiated.
     */
    private NpcAttachments() {}
}
