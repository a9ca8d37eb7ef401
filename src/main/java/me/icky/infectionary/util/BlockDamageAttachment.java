package me.icky.infectionary.util;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable map from packed BlockPos longs to damage. Every change returns a new instance, which
 * the caller must store back. Saved map keys must be strings, so the longs are saved as text.
 */
public record BlockDamageAttachment(Map<Long, Integer> damageByPos) {

    public static final Codec<BlockDamageAttachment> CODEC =
            Codec.unboundedMap(Codec.STRING.xmap(Long::parseLong, String::valueOf), Codec.INT)
                    .xmap(map -> new BlockDamageAttachment(Map.copyOf(map)), BlockDamageAttachment::damageByPos);

    public static BlockDamageAttachment empty() {
        return new BlockDamageAttachment(Map.of());
    }

    public int getDamage(long pos) {
        return damageByPos.getOrDefault(pos, 0);
    }

    public BlockDamageAttachment withDamage(long pos, int damage) {
        Map<Long, Integer> copy = new HashMap<>(damageByPos);
        // A negative value is stored as 0 but still keeps the entry.
        copy.put(pos, Math.max(0, damage));
        return new BlockDamageAttachment(Map.copyOf(copy));
    }

    public BlockDamageAttachment withoutDamage(long pos) {
        if (!damageByPos.containsKey(pos)) {
            // Returns the same instance when the position has no entry.
            return this;
        }

        Map<Long, Integer> copy = new HashMap<>(damageByPos);
        copy.remove(pos);
        return new BlockDamageAttachment(Map.copyOf(copy));
    }
}
