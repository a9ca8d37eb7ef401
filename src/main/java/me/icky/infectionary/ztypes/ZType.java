/*
 * Holds a zombie type's id string, display name and stats, and turns the id and name into
 * Minecraft identifier and text forms.
 */
package me.icky.infectionary.ztypes;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record ZType(
        String id,
        String displayName,
        ZStats stats
) {

    public Identifier idAsIdentifier() {
        // Yields null when the id string is not a valid identifier.
        return Identifier.tryParse(id);
    }

    public Component getDisplayName() {
        return Component.literal(displayName);
    }
}
