// Stand-in for Minecraft's TagAppender: collects the values of one tag.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.List;

public class TagAppender<E, T> {
	private final List<E> values = new ArrayList<>();

	public TagAppender<E, T> add(E element) {
		values.add(element);
		return this;
	}

	public List<E> values() { return values; }
}
