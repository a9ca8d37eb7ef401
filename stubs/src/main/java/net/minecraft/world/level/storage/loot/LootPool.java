// Stand-in for Minecraft's LootPool: only its builder, as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class LootPool {
	public static Builder lootPool() { return new Builder(); }

	public static class Builder {
		private final JsonArray entries = new JsonArray();
		private UniformGenerator rolls;

		public Builder setRolls(UniformGenerator rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder add(LootItem entry) {
			entries.add(entry.toJson());
			return this;
		}

		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.add("entries", entries);
			// Throws when no rolls were set; Minecraft's builder defaults to one roll.
			json.add("rolls", rolls.toJson());
			return json;
		}
	}
}
