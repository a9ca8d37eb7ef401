// Stand-in for Mojang's brigadier ArgumentType: parses one token, or the rest of the line when greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(String text) throws CommandSyntaxException;

	default boolean isGreedy() { return false; }
}
