// Stand-in for Minecraft's BlockEntity: only the type, for event signatures.
package net.minecraft.world.level.block.entity;

public class BlockEntity { }
