// Stand-in for Minecraft's CommandBuildContext: only passed along to command registration.
package net.minecraft.commands;

public interface CommandBuildContext { }
