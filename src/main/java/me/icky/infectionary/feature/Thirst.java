package me.icky.infectionary.feature;

import com.mojang.serialization.Codec;

import me.icky.infectionary.Mod;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;

/**
 * Handles player thirst data and exposes accessors backed by attachments.
 */
public class Thirst {
    /** Attachment that tracks the player's current thirst value. */
    private static final AttachmentType<Integer> CURRENT_THIRST = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("infectionary", "current_thirst"),
            b -> b.initializer(() -> 100)
                    .syncWith(ByteBufCodecs.INT, AttachmentSyncPredicate.all()));

    /** Attachment that tracks the player's maximum thirst value. */
    private static final AttachmentType<Integer> MAX_THIRST = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("infectionary", "max_thirst"),
            b -> b.initializer(() -> 100)
                    .persistent(Codec.INT)
                    .syncWith(ByteBufCodecs.INT, AttachmentSyncPredicate.all()));

    /**
     * Ensures thirst hooks are registered during mod initialization.
     */
    public static void initialize() {
        // Only logs, but calling it loads the class, and that creates both thirst attachments in
        // the static initializers.
        Mod.LOGGER.info("Registering thirst hooks");

    }

    /**
     * Retrieves a facade for reading and modifying thirst attachments on the target.
     *
     * @param target the attachment target to inspect
     * @return a wrapper providing typed access to thirst attachments
     */
    public static ThirstData get(AttachmentTarget target) {
        // Each call makes a new stateless wrapper, so reads and writes act directly on the target.
        return new ThirstData(target);
    }

    /**
     * Convenience wrapper for interacting with thirst attachments on an arbitrary target.
     * <p>
     * This keeps the call site clean (e.g., {@code Thirst.get(player).getCurrentThirst()})
     * and centralizes thirst-specific logic in one place.
     */
    public record ThirstData(AttachmentTarget target) {

        /**
         * Returns the current thirst value, defaulting to {@code 100} when unset.
         *
         * @return the tracked current thirst
         */
        public int getCurrentThirst() {
            // Current thirst is synced without a persistent codec, so only the maximum is stored
            // with the target; a missing value reads as 100.
            return target.getAttachedOrElse(CURRENT_THIRST, 100);
        }

        /**
         * Decrements current thirst by one, clamping at zero.
         *
         * @return the new thirst value after decrementing
         */
        public int decrementCurrentThirst() {
            int current = target.getAttachedOrElse(CURRENT_THIRST, 100);
            // The result never goes below 0, so 0 stays 0. The maximum isn't checked here, so a
            // value above it falls by only one.
            int next = Math.max(0, current - 1);
            target.setAttached(CURRENT_THIRST, next);
            return next;
        }

        /**
         * Increments current thirst by one, clamping at the maximum.
         *
         * @return the new thirst value after incrementing
         */
        public int incrementCurrentThirst() {
            int current = target.getAttachedOrElse(CURRENT_THIRST, 100);
            // The cap is read on every call: 100 of 100 stays 100, and a maximum lowered to 70
            // turns a current of 90 into min(70, 91) = 70.
            int next = Math.min(getMaxThirst(), current + 1);
            target.setAttached(CURRENT_THIRST, next);
            return next;
        }

        /**
         * Sets the current thirst value directly.
         *
         * @param amount the thirst value to store
         */
        public void setCurrentThirst(int amount) {
            // No clamping is done, so any int is stored, negatives included. An increment later
            // brings an over-maximum value down to the maximum.
            target.setAttached(CURRENT_THIRST, amount);
        }

        /**
         * Returns the maximum thirst value, defaulting to {@code 100} when unset.
         *
         * @return the tracked maximum thirst
         */
        public int getMaxThirst() {
            return target.getAttachedOrElse(MAX_THIRST, 100);
        }

        /**
         * Sets the maximum thirst value directly.
         *
         * @param amount the maximum thirst value to store
         */
        public void setMaxThirst(int amount) {
            // Current thirst is not adjusted, so it can sit above a lowered maximum until the next
            // increment.
            target.setAttached(MAX_THIRST, amount);
        }
    }
}
