/*
 * Data generator that writes the mod's damage types into the generated dynamic registry data.
 * configure passes each ModDamageTypes key to add, which builds the DamageType from the key
 * itself. The message id comes from the key's path, and exhaustion is zero. Adding a damage type
 * means adding a line here as well as its key.
 */
package me.icky.infectionary.datagen;

import java.util.concurrent.CompletableFuture;

import me.icky.infectionary.util.ModDamageTypes;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

/**
 * Writes the four damage types that ModDamageTypes only names.
 */
public class ModDamageTypeProvider extends FabricDynamicRegistryProvider {
    public ModDamageTypeProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(HolderLookup.Provider registries, Entries entries) {
        add(entries, ModDamageTypes.INFECTION);
        add(entries, ModDamageTypes.STAMINA_TIRED);
        add(entries, ModDamageTypes.THIRST_DEHYDRATION);
        add(entries, ModDamageTypes.BLEEDING);
    }

    /**
     * The message id infectionary.<name> picks the death message death.attack.infectionary.<name>.
     * None of them adds exhaustion.
     */
    private static void add(Entries entries, ResourceKey<DamageType> key) {
        // For a key with the path foo, the message id is infectionary.foo; the path is used
        // without its namespace.
        entries.add(key, new DamageType("infectionary." + key.identifier().getPath(), 0.0f));
    }

    @Override
    public String getName() {
        // The label this provider shows in data generation output.
        return "Infectionary Damage Types";
    }
}
