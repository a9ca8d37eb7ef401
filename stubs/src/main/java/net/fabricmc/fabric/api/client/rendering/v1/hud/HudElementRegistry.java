// Stand-in for Fabric's HudElementRegistry: an ordered list of HUD layers, plus a host render method.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private record Entry(Identifier id, HudElement element) { }

	// Vanilla layers draw nothing here; they only hold their place in the order.
	private static final List<Entry> ELEMENTS = new ArrayList<>(List.of(new Entry(VanillaHudElements.CHAT, null)));

	public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
		for (int i = 0; i < ELEMENTS.size(); i++) {
			if (ELEMENTS.get(i).id().equals(beforeThis)) {
				ELEMENTS.add(i, new Entry(id, element));
				return;
			}
		}
		throw new IllegalArgumentException("No HUD element " + beforeThis);
	}

	public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		for (Entry entry : ELEMENTS) { if (entry.element() != null) entry.element().render(graphics, deltaTracker); }
	}
}
