// Stand-in for Mojang's brigadier CommandDispatcher: walks the tree word by word and runs the last node reached.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/**
	 * Returns nothing here, while brigadier's register returns the built LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ");
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S, ?> node = root;
		for (int i = 0; i < words.length; i++) {
			ArgumentBuilder<S, ?> next = null;
			for (ArgumentBuilder<S, ?> child : node.getArguments()) {
				if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(words[i])) {
					next = child;
					break;
				}
			}
			for (ArgumentBuilder<S, ?> child : node.getArguments()) {
				if (next == null && child instanceof RequiredArgumentBuilder<?, ?> argument && !words[i].isEmpty()) {
					boolean greedy = argument.getType().isGreedy();
					String text = greedy ? String.join(" ", Arrays.copyOfRange(words, i, words.length)) : words[i];
					arguments.put(argument.getName(), argument.getType().parse(text));
					i = greedy ? words.length : i;
					next = child;
				}
			}
			if (next == null) { throw new CommandSyntaxException("Unknown or incomplete command: " + input); }
			node = next;
		}
		if (node.getCommand() == null) { throw new CommandSyntaxException("Unknown or incomplete command: " + input); }
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
