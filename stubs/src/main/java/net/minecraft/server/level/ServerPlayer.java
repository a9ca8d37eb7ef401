// Stand-in for Minecraft's ServerPlayer: a player on the server (the mod's mixins target tick).
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }

	@Override
	public ServerLevel level() { return (ServerLevel) level; }

	public MinecraftServer getServer() { return level().getServer(); }

	/** As on the server: sent to the players near, this one left out. */
	@Override
	public void playSound(SoundEvent sound, float volume, float pitch) { level().playSound(this, blockPosition(), sound, SoundSource.PLAYERS, volume, pitch); }

	@Override
	public void tick() { super.tick(); }

	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }
}
