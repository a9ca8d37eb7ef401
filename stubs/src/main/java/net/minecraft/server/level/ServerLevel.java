// Stand-in for Minecraft's ServerLevel: the server's level (the mod's mixins target addFreshEntity).
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }

	@Override
	public RegistryAccess registryAccess() { return server.registryAccess(); }

	public GameRules getGameRules() { return server.getGameRules(); }

	@Override
	public boolean addFreshEntity(Entity entity) { return super.addFreshEntity(entity); }
}
