// Stand-in for Minecraft's MutableComponent: only what this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text) { this.text = text; }

	/**
	 * The formats are ignored in this stub; Minecraft applies them to the style.
	 */
	public MutableComponent withStyle(ChatFormatting... formats) { return this; }

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}


	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(text);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public String toString() { return getString(); }
}
