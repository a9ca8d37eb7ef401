// Stand-in for Minecraft's MutableComponent: only what this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<ChatFormatting> styles = new ArrayList<>();
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text) { this.text = text; }

	public MutableComponent withStyle(ChatFormatting... formats) {
		styles.addAll(List.of(formats));
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String sibling) { return append(Component.literal(sibling)); }

	public List<ChatFormatting> getStyles() { return styles; }

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(text);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public String toString() { return getString(); }
}
