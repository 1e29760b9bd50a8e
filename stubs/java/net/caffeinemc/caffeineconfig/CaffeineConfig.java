package net.caffeinemc.caffeineconfig;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stand-in for CaffeineConfig: mixin options, keyed mixin.<option>, that a properties file can switch. */
public class CaffeineConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("CaffeineConfig");
    private final Map<String, Option> options;

    private CaffeineConfig(Map<String, Option> options) {this.options = options;}

    public static Builder builder(String modName) {return new Builder(modName);}

    public Map<String, Option> getOptions() {return options;}

    public static class Builder {
        private final String modName;
        private final Map<String, Option> options = new LinkedHashMap<>();
        private String settingsKey;

        private Builder(String modName) {this.modName = modName;}

        /** The key under which other mods could override options; none does here. */
        public Builder withSettingsKey(String settingsKey) {this.settingsKey = settingsKey; return this;}
        public Builder addMixinOption(String name, boolean enabled) {return addMixinOption(name, enabled, true);}

        /** An option that is not user definable keeps its value whatever the file says. */
        public Builder addMixinOption(String name, boolean enabled, boolean userDefinable) {
            options.put("mixin." + name, new Option(enabled, userDefinable));
            return this;
        }

        /** Reads the file when it exists, else creates it with a comment header. */
        public CaffeineConfig build(Path path) {
            try {
                if (Files.exists(path)) {
                    Properties properties = new Properties();
                    try (Reader reader = Files.newBufferedReader(path)) {
                        properties.load(reader);
                    }
                    for (String key : properties.stringPropertyNames()) {
                        Option option = options.get(key);
                        String value = properties.getProperty(key);
                        if (option == null || !option.userDefinable) {
                            LOGGER.warn("Ignoring option '{}' in {}: unknown, or not to be set there", key, path);
                        } else if (value.equals("true") || value.equals("false")) {
                            // Only the exact lowercase words count here, so a value such as TRUE
                            // is warned about and ignored, while CaffeineConfig compares them
                            // ignoring case.
                            option.enabled = Boolean.parseBoolean(value);
                        } else {
                            LOGGER.warn("Ignoring invalid value '{}' of option '{}' in {}", value, key, path);
                        }
                    }
                } else {
                    Files.createDirectories(path.toAbsolutePath().getParent());
                    Files.writeString(path, "# Mixin options of " + modName + ": set an option with mixin.<name>=true or false.\n"
                            + "# Options: " + String.join(", ", options.keySet()) + "\n");
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read or write " + path, e);
            }
            return new CaffeineConfig(options);
        }
    }
}
