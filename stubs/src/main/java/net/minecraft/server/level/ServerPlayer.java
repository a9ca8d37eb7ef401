// Stand-in for Minecraft's ServerPlayer: a player on the server (the mod's mixins target tick).
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }

	@Override
	public ServerLevel level() { return (ServerLevel) level; }

	public MinecraftServer getServer() { return level().getServer(); }

	@Override
	public void tick() { super.tick(); }

	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }
}
