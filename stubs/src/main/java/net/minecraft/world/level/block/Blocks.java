// Stand-in for Minecraft's Blocks: a few blocks, each in the tags it belongs to.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

/**
 * Each block carries only the tags listed here, fixed in code; in Minecraft, tags load from data
 * packs and hold more, for example oak_log is also in oak_logs and mineable/axe.
 */
public final class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone", BlockTags.BASE_STONE_OVERWORLD);
	public static final Block BEDROCK = register("bedrock");
	public static final Block OBSIDIAN = register("obsidian");
	public static final Block DIRT = register("dirt", BlockTags.DIRT, BlockTags.CONVERTABLE_TO_MUD);
	public static final Block SAND = register("sand", BlockTags.SAND);
	public static final Block GRAVEL = register("gravel");
	public static final Block ICE = register("ice", BlockTags.ICE);
	public static final Block OAK_PLANKS = register("oak_planks", BlockTags.PLANKS);
	public static final Block OAK_LOG = register("oak_log", BlockTags.LOGS);
	public static final Block OAK_LEAVES = register("oak_leaves", BlockTags.LEAVES);
	public static final Block OAK_DOOR = register("oak_door", BlockTags.WOODEN_DOORS, BlockTags.DOORS);
	public static final Block IRON_DOOR = register("iron_door", BlockTags.DOORS);
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", BlockTags.WOODEN_TRAPDOORS);
	public static final Block OAK_FENCE = register("oak_fence", BlockTags.WOODEN_FENCES);
	public static final Block OAK_FENCE_GATE = register("oak_fence_gate", BlockTags.FENCE_GATES);
	public static final Block OAK_SLAB = register("oak_slab", BlockTags.WOODEN_SLABS, BlockTags.SLABS);
	public static final Block OAK_STAIRS = register("oak_stairs", BlockTags.WOODEN_STAIRS, BlockTags.STAIRS);
	public static final Block GLASS = register("glass");
	public static final Block GLASS_PANE = register("glass_pane");
	public static final Block BRAIN_CORAL_BLOCK = register("brain_coral_block", BlockTags.CORAL_BLOCKS);
	public static final Block RED_BED = register("red_bed", BlockTags.BEDS);
	public static final Block STONE_BRICKS = register("stone_bricks", BlockTags.STONE_BRICKS);
	public static final Block BRICKS = register("bricks");
	public static final Block WHITE_CONCRETE_POWDER = register("white_concrete_powder", BlockTags.CONCRETE_POWDER);
	public static final Block NETHERRACK = register("netherrack");

	@SafeVarargs
	private static Block register(String name, TagKey<Block>... tags) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), new Block(tags));
	}

	private Blocks() { }
}
