// Stand-in for Minecraft's PotionItem: useOn exists for the mod's mixin.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class PotionItem extends Item {
	public PotionItem(Properties properties) { super(properties); }

	@Override
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
}
