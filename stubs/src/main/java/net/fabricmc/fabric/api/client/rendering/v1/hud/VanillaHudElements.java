// Stand-in for Fabric's VanillaHudElements: the ids of the vanilla HUD layers this mod names.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
	public static final Identifier CHAT = Identifier.withDefaultNamespace("chat");
}
