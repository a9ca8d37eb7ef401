// Stand-in for Minecraft's InventoryChangeTrigger: only the has-items instance recipe unlocks use.
package net.minecraft.advancements.criterion;

import java.util.List;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
	public record TriggerInstance(List<ItemLike> items) {
		public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
			return new Criterion<>(new TriggerInstance(List.of(items)));
		}
	}
}
