// Stand-in for Minecraft's Identifier: only what this mod calls.
package net.minecraft.resources;

public final class Identifier implements Comparable<Identifier> {
	private final String namespace;
	private final String path;

	private Identifier(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		// A bad part throws IllegalArgumentException in this stub; Minecraft throws its own
		// identifier exception.
		if (!valid(namespace, "[a-z0-9_.-]+") || !valid(path, "[a-z0-9_./-]+")) {
			throw new IllegalArgumentException("Bad identifier: " + namespace + ":" + path);
		}
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }

	public static Identifier parse(String text) {
		int colon = text.indexOf(':');
		return colon < 0 ? withDefaultNamespace(text)
				: fromNamespaceAndPath(colon == 0 ? "minecraft" : text.substring(0, colon), text.substring(colon + 1));
	}

	public static Identifier tryParse(String text) {
		try {
			return parse(text);
		} catch (IllegalArgumentException e) { return null; }
	}

	private static boolean valid(String s, String pattern) { return s != null && s.matches(pattern); }

	public String getNamespace() { return namespace; }

	public String getPath() { return path; }

	public Identifier withPrefix(String prefix) { return fromNamespaceAndPath(namespace, prefix + path); }

	@Override
	public boolean equals(Object o) {
		return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

	@Override
	public String toString() { return namespace + ":" + path; }

	/**
	 * Orders by the whole namespace:path text; Minecraft compares paths first, then namespaces.
	 */
	@Override
	public int compareTo(Identifier o) { return toString().compareTo(o.toString()); }
}
