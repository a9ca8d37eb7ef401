// Stand-in for Minecraft's Path: a list of node positions.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Path {
	private final List<BlockPos> nodes;

	public Path(List<BlockPos> nodes) { this.nodes = nodes; }

	public int getNodeCount() { return nodes.size(); }

	public BlockPos getNodePos(int index) { return nodes.get(index); }
}
