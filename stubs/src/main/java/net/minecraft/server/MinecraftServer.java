// Stand-in for Minecraft's MinecraftServer: one level, its players, game rules, commands and the tick.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final GameRules gameRules = new GameRules();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerLevel overworld = new ServerLevel(this);
	private Commands commands;

	public RegistryAccess registryAccess() { return registryAccess; }

	public GameRules getGameRules() { return gameRules; }

	public PlayerList getPlayerList() { return playerList; }

	public ServerLevel overworld() { return overworld; }

	public Commands getCommands() {
		if (commands == null) commands = new Commands();
		return commands;
	}

	/**
	 * Ticks the one level and fires only END_SERVER_TICK; Fabric also fires START_SERVER_TICK in
	 * Minecraft's tick.
	 */
	public void tickServer() {
		overworld.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
