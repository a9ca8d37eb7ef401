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
    private static boolean client;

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

    /** The client entrypoint too, once: a second run would add the HUD elements again. */
    public static synchronized void client() {
        server();
        if (!client) {
            client = true;
            new ModClient().onInitializeClient();
        }
    }

    private TestHost() {
    }
}
