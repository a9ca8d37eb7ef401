// Stand-in for Minecraft's PlayerList: the joined players.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) { this.server = server; }

	public List<ServerPlayer> getPlayers() { return players; }

	/** Host side: the player joins, enters its level, and JOIN fires. */
	public void placeNewPlayer(ServerPlayer player) {
		if (!players.contains(player)) players.add(player);
		if (!player.level().getEntities().contains(player)) player.level().addFreshEntity(player);
		// Only printed here; Minecraft broadcasts the join message to players.
		System.out.println(player.getName().getString() + " joined the game");
		// The packet sender is null in this stub, unlike Fabric's.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, server);
	}
}
