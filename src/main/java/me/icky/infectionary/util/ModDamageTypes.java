/*
 * Defines resource keys for four damage types: infection, stamina tiredness, dehydration and
 * bleeding. The keys only name entries in the damage type registry; nothing here registers
 * entries.
 */
package me.icky.infectionary.util;

import me.icky.infectionary.Mod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {

    public static final ResourceKey<DamageType> INFECTION = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("infectionary", "infection")
    );

    public static final ResourceKey<DamageType> STAMINA_TIRED = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("infectionary", "stamina_tired")
    );

    public static final ResourceKey<DamageType> THIRST_DEHYDRATION = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("infectionary", "thirst_dehydration")
    );

    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("infectionary", "bleeding")
    );

    /**
     * Only logs; the keys already exist once the class is loaded, and calling this is what loads
     * it.
     */
    public static void initialize() {
        Mod.LOGGER.info("Registering damage types");
    }
}
