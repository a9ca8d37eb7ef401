// Stand-in host: starts the mod as the game would, as a server, a client or a data generation run.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClassPathResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class Launcher {
	private static boolean initialized;
	private static MinecraftServer server;

	public static void main(String[] args) throws Exception {
		String mode = args.length > 0 ? args[0] : "server";
		switch (mode) {
			case "server" -> runServer();
			case "client" -> runClient();
			case "datagen" -> runDatagen(Path.of(args.length > 1 ? args[1] : "src/main/generated"));
			default -> throw new IllegalArgumentException("Unknown mode " + mode + "; use server, client or datagen");
		}
	}

	/** The shared boot: the main entrypoints once, then a server with the data pack loaded, started. */
	public static synchronized MinecraftServer boot() {
		if (server == null) {
			initialize();
			server = new MinecraftServer();
			ResourceManager data = new ClassPathResourceManager("data");
			ResourceLoader.get(PackType.SERVER_DATA).reload(data);
			loadDamageTypes(server, data);
			ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
		}
		return server;
	}

	private static synchronized void initialize() {
		if (!initialized) {
			initialized = true;
			entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		}
	}

	private static void loadDamageTypes(MinecraftServer server, ResourceManager data) {
		Registry<DamageType> registry = server.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE);
		// Reads only message_id and exhaustion, while the game's damage_type files also carry
		// scaling and may carry effects and a death message type, which are ignored here.
		data.listResources("damage_type", id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
			try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				String path = id.getPath().substring("damage_type/".length(), id.getPath().length() - ".json".length());
				registry.add(Identifier.fromNamespaceAndPath(id.getNamespace(), path),
						new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
			} catch (Exception e) { throw new IllegalStateException("Bad damage type " + id, e); }
		});
	}

	private static void runServer() throws Exception {
		MinecraftServer server = boot();
		ServerPlayer player = new ServerPlayer(server.overworld(), "Player");
		server.getPlayerList().placeNewPlayer(player);

		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) input.add(line.trim());
			} catch (Exception ignored) { }
			input.add("stop");
		});
		reader.setDaemon(true);
		reader.start();

		while (true) {
			long start = System.currentTimeMillis();
			server.tickServer();
			for (String line = input.poll(); line != null; line = input.poll()) {
				// Returns from the loop at once; the game's stop command also saves the worlds and
				// shuts the server down, and nothing here does either.
				if (line.equals("stop") || line.equals("/stop")) {
					System.out.println("Stopping the server");
					return;
				}
				if (!line.isEmpty()) server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
			}
			Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void runClient() {
		boot();
		entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer(minecraft.level, "Player");

		Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		renderers.forEach((type, renderer) -> {
			if (renderer instanceof LivingEntityRenderer living) living.render((LivingEntity) type.create(minecraft.level));
		});
		// Draws three HUD frames and returns, while the game's client keeps rendering until it is
		// closed.
		for (int frame = 0; frame < 3; frame++) {
			HudElementRegistry.render(new GuiGraphicsExtractor(), DeltaTracker.ONE);
		}
	}

	private static void runDatagen(Path output) throws Exception {
		initialize();
		FabricDataGenerator generator = new FabricDataGenerator(output);
		entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
		generator.run();
	}

	/** Instances of the entrypoint classes listed under the key in every fabric.mod.json on the class path. */
	public static <T> List<T> entrypoints(String key, Class<T> type) {
		List<T> found = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
					if (entrypoints == null || !entrypoints.has(key)) continue;
					for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
						String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
						// Each entry must name a class with a no-argument constructor, and an
						// entry's adapter is ignored; Fabric Loader also accepts Class::member
						// references and custom language adapters.
						found.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
					}
				}
			}
		} catch (ReflectiveOperationException | java.io.IOException e) {
			throw new IllegalStateException("Cannot load the " + key + " entrypoints", e);
		}
		return found;
	}

	private Launcher() { }
}
