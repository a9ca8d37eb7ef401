/*
 * Draws a pulsing infection vignette over the HUD and plays a heartbeat sound, both timed by the
 * player's infection effect. Each frame the render callback picks a beat interval from the
 * player's effects, maps game-unpaused time into a 0 to 1 position within the beat, shapes that
 * into a pulse, and scales the vignette alpha by an intensity. Static fields carry the time spent
 * paused and whether the current beat's sound has already played.
 */
package me.icky.infectionary.ui;

import me.icky.infectionary.effects.ModEffects;
import me.icky.infectionary.sound.ModSounds;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Util;
import net.minecraft.world.entity.player.Player;

public class InfectionUI {

    static Identifier VIGNETTE = Identifier.fromNamespaceAndPath("infectionary", "textures/ui/infection_vignette.png");
    public static void initialize() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("infectionary", "infection_overlay"),
                InfectionUI::render
        );
    }

    /**
     * Total seconds spent paused; subtracting it from wall time lets the beat resume where it
     * stopped instead of jumping ahead.
     */
    static double pausedTimeOffset = 0;
    /**
     * Wall-clock second at which the current pause began, or 0 when the game is not paused.
     */
    static double lastRealTime = 0;
    private static boolean playedThisCycle = false;

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        if (player == null) return;

        float interval = getHeartbeatInterval(player);
        // Only stages two to five give a positive interval, so lower or no infection draws and
        // plays nothing.
        if (interval <= 0) return;

        double now = Util.getMillis() / 1000.0;

        if (mc.isPaused()) {
            if (lastRealTime == 0) lastRealTime = now;
            return;
        }

        // On the first unpaused frame after a pause, the paused span is added to the offset and
        // the marker is reset.
        if (lastRealTime != 0) {
            pausedTimeOffset += (now - lastRealTime);
            lastRealTime = 0;
        }
        double time = now - pausedTimeOffset;

        // With interval 0.8 and time 10.2, 10.2 % 0.8 is 0.6, so cycle is 0.75.
        float cycle = (float) (time % interval) / interval;

        float pulse = getPulse(cycle);
        float intensity = getInfectionIntensity(player);
        float alpha = intensity * pulse;

        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();

        // A white tint keeps the texture's own colors and applies only the pulsing alpha.
        int color = ARGB.white(alpha);
        graphics.blit(RenderPipelines.GUI_TEXTURED,
                VIGNETTE,
                0, 0,
                0, 0,
                width, height,
                width, height,
                color
        );
        // The sound fires once within the first 5% of a beat; the flag blocks repeats on later
        // frames in that window and is cleared once the beat passes 20%.
        if (cycle < 0.05f && !playedThisCycle) {
            player.playSound(
                    ModSounds.HEARTBEAT,
                    1.0f,
                    0.9f + player.getRandom().nextFloat() * 0.2f
            );
            playedThisCycle = true;
        }

        if (cycle > 0.2f) {
            playedThisCycle = false;
        }
    }

    private static float getHeartbeatInterval(Player player) {
        if (player.hasEffect(ModEffects.INFECTION_FIVE)) return 0.5f;
        if (player.hasEffect(ModEffects.INFECTION_FOUR)) return 0.8f;
        if (player.hasEffect(ModEffects.INFECTION_THREE)) return 1.2f;
        if (player.hasEffect(ModEffects.INFECTION_TWO)) return 1.6f;
        return -1;
    }

    private static float getPulse(float t) {
        // Rises linearly over the first tenth of the beat, then falls back to 0 over the rest; t
        // 0.05 gives 0.5 and t 0.55 gives 0.5.
        if (t < 0.1f) return t / 0.1f;
        return 1.0f - (t - 0.1f) / 0.9f;
    }

    private static float getInfectionIntensity(Player player) {
        // Checks run from stage two upward, so the lowest stage the player has decides the
        // intensity.
        if (player.hasEffect(ModEffects.INFECTION_TWO)) return 0.2f;
        if (player.hasEffect(ModEffects.INFECTION_THREE)) return 0.4f;
        if (player.hasEffect(ModEffects.INFECTION_FOUR)) return 0.7f;
        if (player.hasEffect(ModEffects.INFECTION_FIVE)) return 1.0f;
        return 0.0f;
    }
}
