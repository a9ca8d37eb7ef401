// Stand-in for Minecraft's PotionContents: only the empty value this mod reads.
package net.minecraft.world.item.alchemy;

public record PotionContents(String potion) { public static final PotionContents EMPTY = new PotionContents(""); }
