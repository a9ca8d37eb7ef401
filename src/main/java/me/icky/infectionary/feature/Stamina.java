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
 * Handles player stamina and exposes accessors backed by attachments.
 */
public class Stamina {
    /** Attachment that tracks the player's current stamina value. */
    private static final AttachmentType<Integer> CURRENT_STAMINA = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("infectionary", "current_stamina"),
            b -> b.initializer(() -> 100)
                    .syncWith(ByteBufCodecs.INT, AttachmentSyncPredicate.all()));

    /** Attachment that tracks the player's maximum stamina value. */
    private static final AttachmentType<Integer> MAX_STAMINA = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("infectionary", "max_stamina"),
            b -> b.initializer(() -> 100)
                    .persistent(Codec.INT)
                    .syncWith(ByteBufCodecs.INT, AttachmentSyncPredicate.all()));

    /**
     * Ensures stamina hooks are registered during mod initialization.
     */
    public static void initialize() {
        // Only logs, but calling it loads the class, which creates both stamina attachments in the
        // static initializers.
        Mod.LOGGER.info("Registering stamina hooks");

    }

    /**
     * Retrieves a facade for reading and modifying stamina attachments on the target.
     *
     * @param target the attachment target to inspect
     * @return a wrapper providing typed access to stamina attachments
     */
    public static StaminaData get(AttachmentTarget target) {
        // A new wrapper is made on each call and keeps no state of its own, so every read and
        // write goes straight to the target.
        return new StaminaData(target);
    }

    /**
     * Convenience wrapper for interacting with stamina attachments on an arbitrary target.
     * <p>
     * This keeps the call site clean (e.g., {@code Stamina.get(player).getCurrentStamina()})
     * and centralizes stamina-specific logic in one place.
     */
    public record StaminaData(AttachmentTarget target) {

        /**
         * Returns the current stamina value, defaulting to {@code 100} when unset.
         *
         * @return the tracked current stamina
         */
        public int getCurrentStamina() {
            // Current stamina is synced but has no persistent codec, so only the maximum is stored
            // with the target; a missing value reads as 100.
            return target.getAttachedOrElse(CURRENT_STAMINA, 100);
        }

        /**
         * Decrements current stamina by one, clamping at zero.
         *
         * @return the new stamina value after decrementing
         */
        public int decrementCurrentStamina() {
            int current = target.getAttachedOrElse(CURRENT_STAMINA, 100);
            // The floor is 0, so 0 stays 0. No ceiling is applied here, so a value above the
            // maximum drops by only one.
            int next = Math.max(0, current - 1);
            target.setAttached(CURRENT_STAMINA, next);
            return next;
        }

        /**
         * Increments current stamina by one, clamping at the maximum.
         *
         * @return the new stamina value after incrementing
         */
        public int incrementCurrentStamina() {
            int current = target.getAttachedOrElse(CURRENT_STAMINA, 100);
            // The ceiling is the maximum at call time: 100 of 100 stays 100, and with the maximum
            // lowered to 80 a current of 95 becomes min(80, 96) = 80.
            int next = Math.min(getMaxStamina(), current + 1);
            target.setAttached(CURRENT_STAMINA, next);
            return next;
        }

        /**
         * Sets the current stamina value directly.
         *
         * @param amount the stamina value to store
         */
        public void setCurrentStamina(int amount) {
            // This stores the value as given, negatives and values above the maximum included. The
            // next increment pulls an over-maximum value down to the maximum.
            target.setAttached(CURRENT_STAMINA, amount);
        }

        /**
         * Returns the maximum stamina value, defaulting to {@code 100} when unset.
         *
         * @return the tracked maximum stamina
         */
        public int getMaxStamina() {
            return target.getAttachedOrElse(MAX_STAMINA, 100);
        }

        /**
         * Sets the maximum stamina value directly.
         *
         * @param amount the maximum stamina value to store
         */
        public void setMaxStamina(int amount) {
            // Current stamina is left untouched, so a current value above a lowered maximum stays
            // until the next increment.
            target.setAttached(MAX_STAMINA, amount);
        }
    }
}
