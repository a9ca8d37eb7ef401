// Stand-in for Minecraft's Potions: the water potion this mod checks for.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public final class Potions {
	public static final Holder<Potion> WATER = Holder.direct(new Potion("water"));

	private Potions() { }
}
