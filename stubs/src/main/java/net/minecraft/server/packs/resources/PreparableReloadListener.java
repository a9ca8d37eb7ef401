// Stand-in for Minecraft's PreparableReloadListener: a marker here, reloads run in place.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener { }
