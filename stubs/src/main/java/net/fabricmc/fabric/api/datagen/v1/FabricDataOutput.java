// Stand-in for Fabric API's FabricDataOutput: the folder the providers write into.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

import net.minecraft.resources.Identifier;

public class FabricDataOutput {
	private final Path outputFolder;

	public FabricDataOutput(Path outputFolder) { this.outputFolder = outputFolder; }

	// <folder>/<assets|data>/<namespace>/<kind>/<path>.json
	public Path json(String target, String kind, Identifier id) {
		return outputFolder.resolve(target).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
	}
}
