// Stand-in for Minecraft's RecipeCategory: only the category this mod's recipes use.
package net.minecraft.data.recipes;

public enum RecipeCategory { MISC }
