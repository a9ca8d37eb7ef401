// Stand-in for Minecraft's Component: plain text, without styles.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent literal(String text) { return new MutableComponent(text); }

	/**
	 * In this stub getString returns the key itself; Minecraft looks it up in the loaded language.
	 */
	static MutableComponent translatable(String key) { return new MutableComponent(key); }

	static Component nullToEmpty(String text) { return literal(text == null ? "" : text); }

	static MutableComponent empty() { return literal(""); }
}
