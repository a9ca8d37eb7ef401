// Stand-in for Minecraft's BlockModelGenerators: this mod has no blocks, so nothing is called on it.
package net.minecraft.client.data.models;

public class BlockModelGenerators { }
