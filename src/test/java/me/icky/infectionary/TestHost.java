package me.icky.infectionary;

import host.Launcher;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The tests' shared boot: the mod started once through the host's launcher, as the game starts it.
 * Each test then makes its own level and players on that server.
 */
public final class TestHost {
    public static MinecraftServer server() {
        return Launcher.boot();
    }

    public static ServerLevel level() {
        return new ServerLevel(server());
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "Steve");
        level.addFreshEntity(player);
        return player;
    }

    private TestHost() {
    }
}
