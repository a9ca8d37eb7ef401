// Stand-in for Minecraft's GuiGraphicsExtractor: each blit is printed and kept, nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public record Blit(Identifier texture, int x, int y, int width, int height, float u, float v, int color) { }

	public final List<Blit> blits = new ArrayList<>();

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, -1);
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
		System.out.printf("blit %s %d,%d %dx%d uv=%s,%s color=#%08X%n", texture, x, y, width, height, u, v, color);
		blits.add(new Blit(texture, x, y, width, height, u, v, color));
	}
}
