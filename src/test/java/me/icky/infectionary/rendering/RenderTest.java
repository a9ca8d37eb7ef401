/*
 * Builds every entity renderer on a TestHost client and checks the survivor and SPAWN_RANDOM_NPC
 * renderers. A survivor given the infectionary:alex profile renders with that profile's texture.
 * While it holds an item, holdingItem is set and the right arm tilts to a negative xRot. With an
 * empty hand, holdingItem is clear and the arm is back at 0. The SPAWN_RANDOM_NPC entity renders
 * with the survivor_entity texture.
 */
package me.icky.infectionary.rendering;

import static org.junit.jupiter.api.Assertions.*;

import me.icky.infectionary.TestHost;
import me.icky.infectionary.entity.ModEntityTypes;
import me.icky.infectionary.item.ModItems;
import me.icky.infectionary.npc.NpcProfileManager;
import me.icky.infectionary.rendering.SpawnRandomNPC.RandomNpcSpawnRenderer;
import me.icky.infectionary.rendering.SurvivorEntity.SurvivorEntityRenderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class RenderTest {
    @Test
    void renderersBakeTheSurvivorLayerAndShowTheProfilesTexture() {
        TestHost.client();
        var renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        var survivors = (SurvivorEntityRenderer) renderers.get(ModEntityTypes.SURVIVOR_ENTITY);
        var spawners = (RandomNpcSpawnRenderer) renderers.get(ModEntityTypes.SPAWN_RANDOM_NPC);
        // The arm part is fetched once and read after each render, so the renderer must pose this
        // same part object on every render.
        var rightArm = survivors.getModel().root().getChild("right_arm");

        var survivor = ModEntityTypes.SURVIVOR_ENTITY.create(new ClientLevel());
        survivor.setProfile(NpcProfileManager.get(Identifier.parse("infectionary:alex")));
        survivor.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BANDAGE));
        var state = survivors.render(survivor);
        // The texture follows the profile id: infectionary:alex gives
        // infectionary:textures/entity/alex.png.
        assertEquals(Identifier.parse("infectionary:textures/entity/alex.png"), survivors.getTextureLocation(state));
        assertTrue(state.holdingItem && rightArm.xRot < 0);
        survivor.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // After the hand is emptied the arm must be exactly 0 again, so the pose from the previous
        // render must not carry over.
        assertFalse(survivors.render(survivor).holdingItem || rightArm.xRot != 0);

        var spawnerState = spawners.render(ModEntityTypes.SPAWN_RANDOM_NPC.create(new ClientLevel()));
        assertEquals(Identifier.parse("infectionary:textures/entity/survivor_entity.png"), spawners.getTextureLocation(spawnerState));
    }
}
