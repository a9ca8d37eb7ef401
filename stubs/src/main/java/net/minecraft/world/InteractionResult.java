// Stand-in for Minecraft's InteractionResult: the results this mod returns.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, FAIL, PASS }
