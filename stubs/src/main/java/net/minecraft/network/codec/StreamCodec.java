// Stand-in for Minecraft's StreamCodec: nothing is sent over a network here, the codec is only named.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> { }
