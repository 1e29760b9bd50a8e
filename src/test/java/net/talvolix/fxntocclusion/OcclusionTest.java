/*
 * Tests the render hooks and options against the scene that Main.start sets up, with each test
 * rendering frames with Main.frame and closing ticks with Main.endTick. Before each test the mod's
 * settings object is replaced with fresh defaults, so field changes made by one test do not reach
 * the next, and tests change options by writing to that shared object. Option changes made
 * mid-tick are expected to show only after the tick ends, which is why assertDrawn always closes
 * the tick.
 */
package net.talvolix.fxntocclusion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.jellysquid.mods.sodium.client.gui.SodiumOptionsGUI;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import net.talvolix.fxntocclusion.gui.OcclusionConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs in the start's world, with the mod's mixins applied by the loader stand-in. */
class OcclusionTest {
    private OcclusionConfig.OcclusionSettings options;

    @BeforeEach
    void start() {
        Main.start();
        options = FXNTOcclusion.options().occlusionSettings = new OcclusionConfig.OcclusionSettings();
        Main.endTick();
    }

    /**
     * Renders one frame and asserts that each name is or is not in it, as drawn says, reporting
     * the name on failure; then it ends the tick.
     */
    private void assertDrawn(boolean drawn, String... names) {
        List<String> frame = Main.frame();
        for (String name : names) assertEquals(drawn, frame.contains(name), name);
        Main.endTick();
    }

    @Test
    void entitiesBehindBlocksAreNotDrawnAndTheFirstResultHoldsForTheTick() {
        assertDrawn(true, "player", "cow in view", "bat behind the glass");
        List<String> frame = Main.frame();
        assertFalse(frame.contains("pig behind the wall"));
        // Switching tracing off mid-tick must leave this tick's results as they were, so the
        // second frame has to equal the first.
        options.useTracing = false;
        assertEquals(frame, Main.frame());
        Main.endTick();
        assertDrawn(true, "pig behind the wall");
    }

    @Test
    void blockEntitiesBehindBlocksAreNotDrawn() {
        assertDrawn(true, "chest against the wall");
        assertDrawn(false, "chest behind the wall");
    }

    @Test
    void distancesAndAllowLists() {
        assertDrawn(false, "sheep far away");
        options.maxEntityVerticalDistance = 1;
        options.maxBlockEntityHorizontalDistance = 3;
        // An entity vertical limit of 1 and a block entity horizontal limit of 3 are expected to
        // hide these two.
        assertDrawn(false, "cow in view", "chest against the wall");
        options.useDistance = false;
        // With distance checks off, neither limit applies, so the sheep that the defaults hid is
        // drawn too.
        assertDrawn(true, "cow in view", "sheep far away", "chest against the wall");
        options.entityAllowList.add("minecraft:pig");
        options.blockEntityAllowList.add("minecraft:chest");
        // Listed registry ids are expected to be drawn behind the wall even though tracing stays
        // on.
        assertDrawn(true, "pig behind the wall", "chest behind the wall");
    }

    @Test
    void debugTextCountsTheTick() {
        options.showDebug = true;
        assertDrawn(false, "pig behind the wall");
        assertEquals("Entities: 2/4 | Tile Entities: 1/2", class_310.method_1551().field_1724.actionBar.toString());
    }

    @Test
    void resultsFromBeforeOcclusionWasSwitchedOffAreNotReused() {
        assertFalse(Main.frame().contains("pig behind the wall"));
        // A tick with occlusion off comes first, then tracing is switched off: the pig must be
        // drawn, so results kept from before the switch may not hide it.
        options.enabled = false;
        Main.endTick();
        options.enabled = true;
        options.useTracing = false;
        assertDrawn(true, "pig behind the wall");
    }

    @Test
    void optionsPageAppliesToTheFileAndTheRenderHooks() throws Exception {
        SodiumOptionsGUI screen = new SodiumOptionsGUI();
        OptionPage page = screen.getPages().get(screen.getPages().size() - 1);
        assertEquals(FXNTOcclusion.NAME, page.getName().toString());
        List<OptionImpl<?, ?>> controls = page.getGroups().stream().flatMap(group -> group.getOptions().stream()).toList();
        assertEquals("[true, true, true, 64, 32, 64, 32, false]", controls.stream().map(OptionImpl::getValue).toList().toString());
        @SuppressWarnings("unchecked") OptionImpl<?, Integer> horizontal = (OptionImpl<?, Integer>) controls.get(3);
        // The slider does not accept 129, so setValue throws and the value stays 64.
        assertThrows(IllegalArgumentException.class, () -> horizontal.setValue(129));
        horizontal.setValue(2);
        screen.applyChanges();
        // Apply writes the settings to the options file in the config folder under the working
        // directory.
        assertTrue(Files.readString(new File("config/fxntocclusion-options.json").toPath()).contains("\"maxEntityHorizontalDistance\": 2,"));
        assertDrawn(false, "cow in view");
    }

    @Test
    void optionsFileKeepsChangesAndDefaults(@TempDir File dir) throws Exception {
        File file = new File(dir, "options.json");
        OcclusionConfig config = OcclusionConfig.load(file);
        config.occlusionSettings.showDebug = true;
        config.occlusionSettings.entityAllowList.add("minecraft:pig");
        config.writeChanges();
        assertEquals(List.of("minecraft:pig"), OcclusionConfig.load(file).occlusionSettings.entityAllowList);
        // The file now holds one key, so the loaded config keeps the other fields at their
        // defaults.
        Files.writeString(file.toPath(), "{\"occlusionSettings\": {\"useTracing\": false}}");
        config = OcclusionConfig.load(file);
        assertFalse(config.occlusionSettings.useTracing);
        assertEquals(64, config.occlusionSettings.maxEntityHorizontalDistance);
    }
}
