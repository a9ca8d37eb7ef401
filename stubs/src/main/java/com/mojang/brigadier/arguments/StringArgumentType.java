// Stand-in for Mojang's brigadier StringArgumentType: only what this mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/**
 * Only greedyString exists here; brigadier also offers word() and string().
 */
public final class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType greedyString() { return new StringArgumentType(); }

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(String text) { return text; }

	@Override
	public boolean isGreedy() { return true; }
}
