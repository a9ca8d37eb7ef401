/*
 * Declares the per-level block damage attachment, which starts as an empty map and is saved
 * through the attachment's codec.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

public final class ModAttachments {
    public static final AttachmentType<BlockDamageAttachment> BLOCK_DAMAGE =
            AttachmentRegistry.create(
                    Identifier.fromNamespaceAndPath("infectionary", "block_damage"),
                    builder -> builder
                            .initializer(BlockDamageAttachment::empty)
                            .persistent(BlockDamageAttachment.CODEC)
            );

    /**
     * Only logs, but calling it loads the class, which runs the static initializer that creates
     * the attachment type.
     */
    public static void initialize() {
        Mod.LOGGER.info("Initializing attachments.");
    }

    private ModAttachments() {
    }
}
