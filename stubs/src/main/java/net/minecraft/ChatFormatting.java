// Stand-in for Minecraft's ChatFormatting: only the formats this mod names.
package net.minecraft;

public enum ChatFormatting { WHITE, GRAY, DARK_GRAY, AQUA, GREEN, DARK_GREEN, RED, YELLOW, GOLD, BOLD, ITALIC }
