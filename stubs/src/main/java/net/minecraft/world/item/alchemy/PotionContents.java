// Stand-in for Minecraft's PotionContents: the potion a bottle holds, if any.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion) {
	public static final PotionContents EMPTY = new PotionContents(null);

	public boolean is(Holder<Potion> other) { return potion == other; }
}
