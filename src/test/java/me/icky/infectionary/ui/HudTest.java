/*
 * Renders the mod's HUD elements frame by frame on a TestHost client, with the time pinned through
 * Util.fixedMillis and moved 20 ms per frame. The infection vignette's alpha and the heartbeat's
 * interval must follow the infection stage, and nothing may be drawn while the game is paused. A
 * pause must delay the next beat by its own length. The stamina icon's height must follow the
 * local player's stamina. frame renders all registered HUD elements into a fresh
 * GuiGraphicsExtractor and keeps only the blits of one texture.
 */
package me.icky.infectionary.ui;

import static me.icky.infectionary.effects.ModEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.feature.Stamina;
import me.icky.infectionary.sound.ModSounds;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Blit;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.Test;

class HudTest {
    static final String V = "infection_vignette.png";
    final Minecraft mc = Minecraft.getInstance();

    /**
     * Each call installs a new LocalPlayer as mc.player, so effects and played sounds from an
     * earlier call do not carry over.
     */
    LocalPlayer player() {
        TestHost.client();
        return mc.player = new LocalPlayer(new ClientLevel(), "Steve");
    }

    List<Blit> frame(String texture) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.render(graphics, DeltaTracker.ONE);
        return graphics.blits.stream().filter(b -> b.texture().equals(Identifier.parse("infectionary:textures/ui/" + texture))).toList();
    }

    @Test
    void vignetteAndHeartbeatFollowTheInfectionStage() {
        Util.fixedMillis = 100_000L;
        player().addEffect(new MobEffectInstance(INFECTION_ONE, 1000, 0));
        // Stage one draws no vignette at all.
        assertTrue(frame(V).isEmpty());
        var stages = List.of(INFECTION_TWO, INFECTION_THREE, INFECTION_FOUR, INFECTION_FIVE);
        // Per stage, from two to five: the highest share of full alpha the vignette may reach, and
        // the time between beats in ms.
        float[] intensity = {0.2f, 0.4f, 0.7f, 1f}, intervalMs = {1600, 1200, 800, 500};
        for (int i = 0; i < 4; i++) {
            LocalPlayer player = player();
            player.addEffect(new MobEffectInstance(stages.get(i), 1000, 0));
            int maxAlpha = 0;
            List<Long> beats = new ArrayList<>();
            // 200 frames of 20 ms cover 4000 ms, which is more than two beats even at stage two's
            // 1600 ms.
            for (int f = 0; f < 200; f++) {
                Util.fixedMillis += 20;
                // The top byte of the ARGB color is the alpha, which >>> 24 reads as 0 to 255.
                maxAlpha = Math.max(maxAlpha, frame(V).get(0).color() >>> 24);
                if (player.playedSounds.size() > beats.size()) beats.add(Util.fixedMillis);
            }
            // The peak must lie above half of the stage's intensity and at most its full value:
            // for stage two, above 0.2 × 127 = 25.4 and at most 0.2 × 255 = 51.
            assertTrue(maxAlpha <= intensity[i] * 255 && maxAlpha > intensity[i] * 127);
            assertTrue(beats.size() > 1 && player.playedSounds.stream().allMatch(s -> s == ModSounds.HEARTBEAT));
            // One sound per beat: consecutive sounds lie one interval apart, up to a frame's 20 ms.
            for (int b = 1; b < beats.size(); b++) assertEquals(intervalMs[i], beats.get(b) - beats.get(b - 1), 20);
        }
        mc.setPaused(true);
        // While the game is paused the vignette is not drawn.
        assertTrue(frame(V).isEmpty());
        mc.setPaused(false);
        // Clears the pinned time so later code does not run on this test's clock.
        Util.fixedMillis = null;
    }

    @Test
    void heartbeatResumesWhereAPauseStoppedIt() {
        Util.fixedMillis = 200_000L;
        var player = player();
        player.addEffect(new MobEffectInstance(INFECTION_FOUR, 1000, 0));
        List<Long> beats = new ArrayList<>();
        int pausedFrames = 0;
        // Stops as soon as two beats have been heard.
        for (int f = 0; f < 200 && beats.size() < 2; f++) {
            Util.fixedMillis += 20;
            // 15 paused frames, 300 ms, right after the first beat.
            mc.setPaused(beats.size() == 1 && pausedFrames++ < 15);
            frame(V);
            if (player.playedSounds.size() > beats.size()) beats.add(Util.fixedMillis);
        }
        mc.setPaused(false);
        Util.fixedMillis = null;
        // Stage four beats every 800 ms, and the 300 ms pause is added to that gap rather than
        // skipped: 800 + 300 = 1100, allowing one 20 ms frame either way.
        assertEquals(800 + 300, beats.get(1) - beats.get(0), 20);
    }

    @Test
    void staminaIconHeightFollowsTheLocalPlayersStamina() {
        var player = player();
        // The run ends at 100 again, so the icon must reappear after it has been empty at 0.
        for (int stamina : new int[] {100, 50, 0, 100}) {
            Stamina.get(player).setCurrentStamina(stamina);
            List<Blit> blits = List.of();
            // Only the 30th frame's blits are checked, so the icon may take several frames to
            // settle on the new stamina.
            for (int f = 0; f < 30; f++) blits = frame("stamina.png");
            // The 16 px icon fills in proportion to stamina: 100 gives 16, 50 gives 8 and 0 gives
            // 0.
            int fill = 16 * stamina / 100;
            // Centred, 49 px above the bottom of the 427 x 240 screen, cut from the texture's bottom.
            var icon = new Blit(Identifier.parse("infectionary:textures/ui/stamina.png"), 205, 191 - fill, 16, fill, 0, 16 - fill, -1);
            // At zero fill no blit is drawn at all, rather than an empty one.
            assertEquals(fill > 0 ? List.of(icon) : List.of(), blits);
        }
    }
}
