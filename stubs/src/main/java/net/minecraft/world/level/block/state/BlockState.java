// Stand-in for Minecraft's BlockState: only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }

	public boolean is(Block other) { return block == other; }

	public boolean is(TagKey<Block> tag) { return block.isIn(tag); }

	/**
	 * Only plain air counts; Minecraft's also counts cave and void air.
	 */
	public boolean isAir() { return block == Blocks.AIR; }
}
