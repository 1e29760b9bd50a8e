/*
 * Starts the game in a separate JVM with this JVM's java command and class path, GameClassLoader
 * as system class loader and the test's temporary folder as working directory, then checks its
 * combined output. A test can first write config/fxntocclusion.properties to switch mixins; with
 * none, the first start is expected to create both that file and the options JSON.
 */
package net.talvolix.fxntocclusion;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start command's run, in a game folder of its own. */
class StartTest {
    @TempDir Path game;

    private String start(String mixinOptions) throws Exception {
        if (mixinOptions != null) {
            Files.createDirectories(game.resolve("config"));
            Files.writeString(game.resolve("config/fxntocclusion.properties"), mixinOptions);
        }
        Process process = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-Xshare:off",
                "-Djava.system.class.loader=net.fabricmc.loader.impl.GameClassLoader", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").directory(game.toFile()).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        // The output is the failure message, so a non-zero exit shows the game's log.
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void firstStartWritesBothFilesAndDrawsWhatIsInView() throws Exception {
        String output = start(null);
        assertTrue(output.contains("Tick 1: drawn [player, cow in view, bat behind the glass, chest against the wall], not drawn"), output);
        assertTrue(output.contains("Video Settings page: FXNT Occlusion\n  Group 1:\n    Enable Occlusion: true (enabled)\n"), output);
        assertTrue(Files.exists(game.resolve("config/fxntocclusion.properties")));
        assertTrue(Files.exists(game.resolve("config/fxntocclusion-options.json")));
    }

    @Test
    void mixinOptionsFileSwitchesMixins() throws Exception {
        String output = start("mixin.occlusion=false\n");
        assertTrue(output.contains("Tick 1: drawn [player, pig behind the wall,"), output);
        // Nine pieces from split means eight occurrences of (not enabled) in the output.
        assertEquals(9, output.split("\\(not enabled\\)").length, output);
        // Turning the Sodium mixins off removes the Video Settings page; the invalid value maybe
        // and the unknown key are ignored, so occlusion stays on.
        output = start("mixin.sodium=false\nmixin.occlusion=maybe\nmixin.unknown=true\n");
        assertTrue(output.contains("not drawn [pig behind the wall,"), output);
        assertFalse(output.contains("Video Settings page"), output);
    }
}
