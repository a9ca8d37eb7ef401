// Stand-in for Minecraft's BlockTags: the tags ZombieBreakBlockGoal and the potion mixin name; members are set in Blocks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Block> DOORS = create("doors");
	public static final TagKey<Block> WOODEN_TRAPDOORS = create("wooden_trapdoors");
	public static final TagKey<Block> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Block> FENCE_GATES = create("fence_gates");
	public static final TagKey<Block> PLANKS = create("planks");
	public static final TagKey<Block> LOGS = create("logs");
	public static final TagKey<Block> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Block> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> DIRT = create("dirt");
	public static final TagKey<Block> CONVERTABLE_TO_MUD = create("convertable_to_mud");
	public static final TagKey<Block> SAND = create("sand");
	public static final TagKey<Block> ICE = create("ice");
	public static final TagKey<Block> CORAL_BLOCKS = create("coral_blocks");
	public static final TagKey<Block> BEDS = create("beds");
	public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");
	public static final TagKey<Block> STONE_BRICKS = create("stone_bricks");
	public static final TagKey<Block> SLABS = create("slabs");
	public static final TagKey<Block> STAIRS = create("stairs");
	public static final TagKey<Block> CONCRETE_POWDER = create("concrete_powder");

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
	}

	private BlockTags() { }
}
