// Stand-in for Minecraft's CommandSourceStack: a command run by one player; replies go to that player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) { this.player = player; }

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) { throw new CommandSyntaxException("A player is required to run this command here"); }
		return player;
	}

	public ServerPlayer getPlayer() { return player; }

	public ServerLevel getLevel() { return player.level(); }

	public Vec3 getPosition() { return player.position(); }

	public MinecraftServer getServer() { return player.getServer(); }

	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		// The broadcastToAdmins flag is ignored; Minecraft also tells operators when it is true.
		player.sendSystemMessage(message.get());
	}

	/**
	 * The message is sent unstyled; Minecraft colours failures red.
	 */
	public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
