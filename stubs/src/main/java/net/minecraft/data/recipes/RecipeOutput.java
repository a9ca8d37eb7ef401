// Stand-in for Minecraft's RecipeOutput: receives each finished recipe as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public interface RecipeOutput { void accept(Identifier id, JsonObject recipe); }
