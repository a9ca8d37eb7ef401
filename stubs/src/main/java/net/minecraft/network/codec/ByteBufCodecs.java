// Stand-in for Minecraft's ByteBufCodecs: only what this mod calls.
package net.minecraft.network.codec;

public interface ByteBufCodecs {
	StreamCodec<Object, Integer> INT = new StreamCodec<>() {
	};
	StreamCodec<Object, String> STRING_UTF8 = new StreamCodec<>() {
	};
}
