/*
 * Holds the client-side state shared by the occlusion mixins and runs the per-tick bookkeeping
 * around it. The renderer mixins record each entity and block entity they test into the two
 * checked lists, and the hidden ones into the two occluded lists. At the end of every client tick
 * the optional debug line reports occluded/checked counts, and then all four lists are emptied, so
 * each object is tested at most once per tick. Both configs are built lazily on first access and
 * kept in static fields.
 */
package net.talvolix.fxntocclusion;

import java.util.ArrayList;
import java.util.List;

import net.caffeinemc.caffeineconfig.CaffeineConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.talvolix.fxntocclusion.gui.OcclusionConfig;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class FXNTOcclusion implements ClientModInitializer {
    public static final String MOD_ID = "fxntocclusion";
    public static final String NAME = "FXNT Occlusion";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static OcclusionConfig CONFIG;
    private static CaffeineConfig MIXIN_CONFIG;

    /**
     * Loads the JSON options on the first call and returns that same instance afterwards, so the
     * GUI storage and the mixins read and write one object.
     */
    public static OcclusionConfig options() {if (CONFIG == null) {CONFIG = loadConfig();}return CONFIG;}
    public static CaffeineConfig mixinConfig() {
        if (MIXIN_CONFIG == null) {
            MIXIN_CONFIG = CaffeineConfig.builder(NAME)
                    .withSettingsKey("fxntocclusion:options")
                    .addMixinOption("compat", true, false)
                    .addMixinOption("occlusion", true)
                    .addMixinOption("sodium", true)
                    .build(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".properties"));
        }
        return MIXIN_CONFIG;
    }
    private static OcclusionConfig loadConfig() {return OcclusionConfig.load(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + "-options.json").toFile());}

    @Override public void onInitializeClient() {
        registerTickEvents();
    }

    /**
     * These lists are filled by the renderer mixins during a tick, and a repeat render call in the
     * same tick consults them instead of testing again.
     */
    public static List<class_1297> entities = new ArrayList<>();
    public static List<class_1297> entitiesOccluded = new ArrayList<>();
    public static List<class_2586> blockEntities = new ArrayList<>();
    public static List<class_2586> blockEntitiesOccluded = new ArrayList<>();
    private void registerTickEvents() {
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            if (options().occlusionSettings.enabled) {
                // For example, it shows Entities: 3/10 when 10 entities were tested this tick and
                // 3 were hidden.
                if (options().occlusionSettings.showDebug && class_310.method_1551().field_1724 != null) {
                    class_310.method_1551().field_1724.method_7353(class_2561.method_43470("Entities: " + entitiesOccluded.size() + "/" + entities.size() + " | Tile Entities: " + blockEntitiesOccluded.size() + "/" + blockEntities.size()), true);
                }
            }
            // Clearing happens at every tick end, also while occlusion is switched off, so no
            // result from before it was switched off is reused after it is switched back on.
            entitiesOccluded.clear();
            entities.clear();
            blockEntitiesOccluded.clear();
            blockEntities.clear();
        });
    }
}
