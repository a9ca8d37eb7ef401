package me.icky.infectionary.npc;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record NpcProfile(
        String id,
        String texture,
        String name,
        List<NpcMission> missions
) {
    public Identifier idAsIdentifier() {
        // Returns null for an id that isn't a valid identifier, and register drops such profiles.
        return Identifier.tryParse(id);
    }

    /**
     * Appends the extension when it is missing, so "textures/entity/bob" becomes
     * "textures/entity/bob.png". The infectionary namespace is used when the string names none.
     */
    public Identifier textureId() {
        String tex = texture;
        if (!tex.endsWith(".png")) {
            tex += ".png";
        }
        Identifier parsed = Identifier.tryParse(tex);
        if (parsed != null && tex.contains(":")) {
            return parsed;
        }
        return Identifier.fromNamespaceAndPath("infectionary", tex);
    }

    public Component displayName() {
        return Component.literal(name);
    }
}
