// Stand-in for Minecraft's PackType: only what this mod calls.
package net.minecraft.server.packs;

public enum PackType {
	CLIENT_RESOURCES,
	SERVER_DATA
}
