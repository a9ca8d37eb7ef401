package me.icky.infectionary.entity.custom;

import me.icky.infectionary.npc.NpcAttachments;
import me.icky.infectionary.npc.NpcProfile;
import me.icky.infectionary.npc.NpcProfileManager;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Survivor NPC. Its profile id and texture live in attachments, so they are saved and synced.
 */
public class SurvivorEntity extends PathfinderMob {
    public SurvivorEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    public void setProfile(NpcProfile profile) {
        this.setAttached(NpcAttachments.NPC_PROFILE_ID, profile.id());
        this.setAttached(NpcAttachments.NPC_TEXTURE_ID, profile.textureId().toString());
        this.setCustomName(profile.displayName());
        this.setCustomNameVisible(true);
    }

    public NpcProfile getProfile() {
        return NpcProfileManager.getOrNull(this.getAttachedOrCreate(NpcAttachments.NPC_PROFILE_ID));
    }

    public Identifier getTexture() {
        return Identifier.parse(this.getAttachedOrCreate(NpcAttachments.NPC_TEXTURE_ID));
    }
}
