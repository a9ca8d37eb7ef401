/*
 * Runs the mod's data generator into a temporary folder and checks that its output equals the
 * committed src/main/generated tree, file for file. It then counts a few output groups by path
 * prefix and looks up the generated infection damage type in the running server's registries. read
 * flattens a folder into a sorted map from relative path to text, so two whole trees compare with
 * one assertEquals.
 */
package me.icky.infectionary.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import me.icky.infectionary.ModDataGenerator;
import me.icky.infectionary.TestHost;
import me.icky.infectionary.util.ModDamageTypes;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.registries.Registries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @Test
    void generatedDataMatchesTheCommittedFolderAndTheGameLoadsIt(@TempDir Path out) throws IOException {
        // Called only for its side effect of starting the shared server before generation and
        // before the registry lookup below.
        TestHost.server();
        FabricDataGenerator generator = new FabricDataGenerator(out);
        new ModDataGenerator().onInitializeDataGenerator(generator);
        generator.run();

        Map<String, String> written = read(out);
        // Any added, missing or changed file makes the two maps differ, so output that was
        // regenerated but not committed fails here.
        assertEquals(read(Path.of("src/main/generated")), written);
        assertEquals(4, count(written, "data/infectionary/damage_type/"));
        assertEquals(7, count(written, "data/infectionary/loot_table/chests/"));
        assertEquals(2, count(written, "data/infectionary/recipe/"));
        assertEquals(1, count(written, "data/infectionary/tags/entity_type/npcs.json"));
        assertEquals(38, count(written, "assets/infectionary/models/item/"));

        var infection = TestHost.server().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE)
                .get(ModDamageTypes.INFECTION.identifier()).orElseThrow().value();
        assertEquals("infectionary.infection", infection.msgId());
    }

    /**
     * Matching is by prefix, so a prefix that names a whole file, like the npcs tag, counts just
     * that one file.
     */
    private static long count(Map<String, String> files, String prefix) {
        return files.keySet().stream().filter(path -> path.startsWith(prefix)).count();
    }

    private static Map<String, String> read(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path path : paths.filter(Files::isRegularFile).toList()) {
                // Backslashes become forward slashes, so keys written on Windows still match the
                // slash-separated prefixes.
                files.put(root.relativize(path).toString().replace('\\', '/'), Files.readString(path));
            }
        }
        return files;
    }
}
