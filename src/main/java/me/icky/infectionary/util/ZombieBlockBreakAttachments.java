/*
 * Reads and updates block damage stored in each level's block damage attachment, keyed by packed
 * block position. Every write fetches the current immutable map, derives a new one and stores it
 * back with setAttached, because the map cannot change in place; any read or write creates the
 * empty attachment if the level has none.
 */
package me.icky.infectionary.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class ZombieBlockBreakAttachments {

    private ZombieBlockBreakAttachments() {}

    public static int getDamage(ServerLevel level, BlockPos pos) {
        BlockDamageAttachment attachment =
                level.getAttachedOrCreate(ModAttachments.BLOCK_DAMAGE);

        return attachment.getDamage(pos.asLong());
    }

    public static void addDamage(ServerLevel level, BlockPos pos, int amount) {
        BlockDamageAttachment current =
                level.getAttachedOrCreate(ModAttachments.BLOCK_DAMAGE);

        // Old damage 3 plus amount 2 stores 5; a negative amount lowers it, and a result below 0
        // is stored as 0 by withDamage.
        int oldDamage = current.getDamage(pos.asLong());
        int newDamage = oldDamage + amount;

        BlockDamageAttachment updated =
                current.withDamage(pos.asLong(), newDamage);

        level.setAttached(ModAttachments.BLOCK_DAMAGE, updated);
    }

    public static void setDamage(ServerLevel level, BlockPos pos, int damage) {
        BlockDamageAttachment current =
                level.getAttachedOrCreate(ModAttachments.BLOCK_DAMAGE);

        BlockDamageAttachment updated =
                current.withDamage(pos.asLong(), damage);

        level.setAttached(ModAttachments.BLOCK_DAMAGE, updated);
    }

    /**
     * Removes the entry rather than storing 0; when the position has no entry the same instance is
     * stored back.
     */
    public static void clear(ServerLevel level, BlockPos pos) {
        BlockDamageAttachment current =
                level.getAttachedOrCreate(ModAttachments.BLOCK_DAMAGE);

        BlockDamageAttachment updated =
                current.withoutDamage(pos.asLong());

        level.setAttached(ModAttachments.BLOCK_DAMAGE, updated);
    }

    /**
     * A cleared position and one set to 0 both read 0, so both count as undamaged.
     */
    public static boolean hasDamage(ServerLevel level, BlockPos pos) {
        return getDamage(level, pos) > 0;
    }
}
