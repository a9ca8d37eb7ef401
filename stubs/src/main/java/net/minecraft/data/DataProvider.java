// Stand-in for Minecraft's DataProvider: a provider the datagen start runs, and its JSON writer.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
	Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	String getName();

	// Writes every file and returns how many.
	int run() throws IOException;

	static void saveStable(JsonElement json, Path path) throws IOException {
		Files.createDirectories(path.getParent());
		Files.writeString(path, GSON.toJson(json) + "\n");
	}
}
