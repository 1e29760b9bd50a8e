/*
 * Keeps the occlusion options in one public settings object that Gson turns to and from
 * pretty-printed JSON. load reads the file if it exists, binds the instance to that file and
 * writes it straight back, so a new or partial file ends up holding every field and later calls to
 * writeChanges need no path. Gson sets only the keys found in the file and the field initialisers
 * stand for the rest: a file holding just useTracing false loads with maxEntityHorizontalDistance
 * still 64.
 */
package net.talvolix.fxntocclusion.gui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The options, kept in a JSON file; a key missing from the file keeps its default.
 */
public class OcclusionConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public OcclusionSettings occlusionSettings = new OcclusionSettings();
    /**
     * Transient keeps the path out of the JSON; only load sets it, and writeChanges needs it set.
     */
    private transient File file;

    public static class OcclusionSettings {
        public boolean enabled = true;
        public boolean useTracing = true;
        public boolean useDistance = true;
        public boolean showDebug = false;
        public int maxEntityHorizontalDistance = 64;
        public int maxEntityVerticalDistance = 32;
        public int maxBlockEntityHorizontalDistance = 64;
        public int maxBlockEntityVerticalDistance = 32;
        // Registry ids such as minecraft:armor_stand
        public List<String> entityAllowList = new ArrayList<>();
        public List<String> blockEntityAllowList = new ArrayList<>();
    }

    /**
     * Reads the file when it exists, else starts from the defaults; either way writes it back, so it
     * holds every setting.
     */
    public static OcclusionConfig load(File file) {
        OcclusionConfig config = null;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                // Gson gives null for an empty file, which the defaults then replace.
                config = GSON.fromJson(reader, OcclusionConfig.class);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + file, e);
            }
        }
        if (config == null) config = new OcclusionConfig();
        config.file = file;
        config.writeChanges();
        return config;
    }

    public void writeChanges() {
        try {
            // getAbsoluteFile comes first because a bare name such as options.json has no parent,
            // so getParentFile would give null.
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(file.toPath())) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + file, e);
        }
    }
}
