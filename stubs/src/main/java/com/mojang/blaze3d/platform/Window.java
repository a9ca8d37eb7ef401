// Stand-in for the game window: only the GUI-scaled size the mod reads.
package com.mojang.blaze3d.platform;

public class Window {
	private final int width;
	private final int height;

	public Window(int guiScaledWidth, int guiScaledHeight) {
		this.width = guiScaledWidth;
		this.height = guiScaledHeight;
	}

	public int getGuiScaledWidth() { return width; }

	public int getGuiScaledHeight() { return height; }
}
