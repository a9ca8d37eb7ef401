// Stand-in for Minecraft's Resource: only what this mod calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface Resource { InputStream open() throws IOException; }
