// Host-side resource manager (stands in for Minecraft's pack loading): reads <root>/<namespace>/<folder>/... from
// every class-path entry, or <dir>/<namespace>/<folder>/... from one folder.
package net.minecraft.server.packs.resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public class ClassPathResourceManager implements ResourceManager {
	private final String root;
	private final Path dir;

	public ClassPathResourceManager(String root) {
		this.root = root;
		this.dir = null;
	}

	public ClassPathResourceManager(Path dir) {
		this.root = null;
		this.dir = dir;
	}

	@Override
	public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
		Map<Identifier, Resource> found = new TreeMap<>();
		try {
			if (dir != null) {
				scan(dir, path, filter, found);
				return found;
			}
			for (URL url : Collections.list(ClassLoader.getSystemResources(root))) {
				if (url.getProtocol().equals("jar")) {
					Path jar = Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
					try (FileSystem fs = FileSystems.newFileSystem(jar)) {
						scan(fs.getPath(root), path, filter, found);
					}
				} else if (url.getProtocol().equals("file")) { scan(Path.of(url.toURI()), path, filter, found); }
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) { throw new IllegalStateException(e); }
		return found;
	}

	private static void scan(Path base, String path, Predicate<Identifier> filter, Map<Identifier, Resource> found)
			throws IOException {
		if (!Files.isDirectory(base)) { return; }
		List<Path> namespaces;
		try (Stream<Path> list = Files.list(base)) {
			namespaces = list.filter(p -> Files.isDirectory(p.resolve(path))).toList();
		}
		for (Path namespace : namespaces) {
			List<Path> files;
			try (Stream<Path> walk = Files.walk(namespace.resolve(path))) {
				files = walk.filter(Files::isRegularFile).toList();
			}
			String ns = namespace.getFileName().toString().replace("/", "");
			for (Path file : files) {
				Identifier id = Identifier.tryParse(ns + ":" + namespace.relativize(file).toString().replace('\\', '/'));
				// The first class-path entry to supply an id keeps it, whereas in Minecraft a
				// higher pack overrides lower ones.
				if (id != null && filter.test(id) && !found.containsKey(id)) {
					// Reads the whole file while listing, where Minecraft opens a resource only
					// when it is asked for.
					byte[] bytes = Files.readAllBytes(file);
					found.put(id, () -> new ByteArrayInputStream(bytes));
				}
			}
		}
	}
}
