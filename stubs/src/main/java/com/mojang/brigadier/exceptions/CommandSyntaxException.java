// Stand-in for Mojang's brigadier CommandSyntaxException: an exception carrying a readable message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) { super(message); }
}
