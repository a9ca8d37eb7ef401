// Stand-in for Minecraft's LootTable: only its builder, as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
	public static Builder lootTable() { return new Builder(); }

	public static class Builder {
		private final JsonArray pools = new JsonArray();
		private ContextKeySet paramSet;

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.toJson());
			return this;
		}

		public Builder setParamSet(ContextKeySet paramSet) {
			this.paramSet = paramSet;
			return this;
		}

		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			// Throws when no param set was given; Minecraft's builder defaults to the full set.
			json.addProperty("type", LootContextParamSets.NAMES.get(paramSet).toString());
			json.add("pools", pools);
			return json;
		}
	}
}
