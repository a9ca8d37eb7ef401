/*
 * Registers six harmful mob effects in the game's mob-effect registry under the infectionary
 * namespace, and exposes each one as a holder that the effect classes use to look up and chain to
 * one another. Registration runs in the static field initializers, so it happens when this class
 * is first initialized. Calling initialize() is what triggers that, so it must run before any
 * holder is read.
 */
package me.icky.infectionary.effects;

import me.icky.infectionary.Mod;
import me.icky.infectionary.effects.custom.Bleeding;
import me.icky.infectionary.effects.custom.InfectionFive;
import me.icky.infectionary.effects.custom.InfectionFour;
import me.icky.infectionary.effects.custom.InfectionOne;
import me.icky.infectionary.effects.custom.InfectionThree;
import me.icky.infectionary.effects.custom.InfectionTwo;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ModEffects {
    public static Holder<MobEffect> INFECTION_ONE = register("infectionone", new InfectionOne(MobEffectCategory.HARMFUL, 4738376));
    public static Holder<MobEffect> INFECTION_TWO = register("infectiontwo", new InfectionTwo(MobEffectCategory.HARMFUL, 4738376));
    public static Holder<MobEffect> INFECTION_THREE = register("infectionthree", new InfectionThree(MobEffectCategory.HARMFUL, 4738376));
    public static Holder<MobEffect> INFECTION_FOUR = register("infectionfour", new InfectionFour(MobEffectCategory.HARMFUL, 4738376));
    public static Holder<MobEffect> INFECTION_FIVE = register("infectionfive", new InfectionFive(MobEffectCategory.HARMFUL, 4738376));

    public static Holder<MobEffect> BLEEDING = register("bleeding", new Bleeding(MobEffectCategory.HARMFUL, 4738376));

    /**
     * Builds the id from the fixed namespace plus the given path, and returns the registry holder
     * that MobEffectInstance and getEffect expect.
     */
    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("infectionary", name), effect);
    }

    public static void initialize(){
        Mod.LOGGER.info("Adding mob effects");
    }
}
