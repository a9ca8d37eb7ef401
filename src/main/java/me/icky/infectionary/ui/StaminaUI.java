/*
 * Draws a stamina icon above the hotbar that fills from the bottom in proportion to the client's
 * stamina. Each frame clamps stamina to 0 to 100, eases a persisted displayed value a fifth of the
 * way toward it, and blits only the bottom rows of the 16-pixel texture that match the filled
 * share.
 */
package me.icky.infectionary.ui;

import me.icky.infectionary.util.ClientStaminaData;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class StaminaUI {
    private static final Identifier STAMINA_TEXTURE = Identifier.fromNamespaceAndPath("infectionary", "textures/ui/stamina.png");
    private static final int SIZE = 16; // size of the texture
    private static final int HOTBAR_Y_OFFSET = 49;

    /**
     * Starts full, so on first display the icon eases down to the real value over several frames.
     */
    private static float displayedStamina = 100f;

    // HUD renderer
    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int raw = ClientStaminaData.getCurrentStamina();
        float target = Math.max(0, Math.min(raw, 100));

        // Smoothly lerp displayed value toward target
        displayedStamina += (target - displayedStamina) * 0.2f;

        int x = screenWidth / 2 - SIZE / 2;
        int bottomY = screenHeight - HOTBAR_Y_OFFSET;

        // Compute height to render
        // The easing only creeps toward its target, so it is rounded to whole stamina first.
        int fill = (int)(SIZE * (Math.round(displayedStamina) / 100f));
        fill = Math.max(0, Math.min(SIZE, fill));
        // An empty bar draws nothing rather than a zero-height blit.
        if (fill <= 0) return;

        // The bottom edge stays fixed 49 pixels above the screen bottom while the top rises with
        // fill; the texture v offset SIZE minus fill selects the matching bottom rows.
        int y = bottomY - fill;

        // Render clipped portion from bottom-up
        graphics.blit(RenderPipelines.GUI_TEXTURED,
                STAMINA_TEXTURE,
                x, y,
                0, SIZE - fill,
                SIZE, fill,
                SIZE, SIZE
        );
    }

    public static void initialize() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("infectionary", "stamina_overlay"),
                StaminaUI::render
        );
    }
}
