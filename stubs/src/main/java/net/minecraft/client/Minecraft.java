// Stand-in for Minecraft's client game instance: only what this mod calls, plus host setters.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final Window window = new Window(427, 240);
	private boolean paused;
	public LocalPlayer player;
	public ClientLevel level;

	public static Minecraft getInstance() { return INSTANCE; }

	public Window getWindow() { return window; }

	public boolean isPaused() { return paused; }

	public void setPaused(boolean paused) { this.paused = paused; }
}
