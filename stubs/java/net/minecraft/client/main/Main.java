package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jellysquid.mods.sodium.client.gui.SodiumOptionsGUI;
import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Stand-in for the Minecraft client's main: starts the mods' client entrypoints, builds a small world in
 * code, draws it for a few ticks through the render dispatchers (which the mod's mixins hook) and prints
 * what was drawn, then opens Sodium's Video Settings screen and prints its pages.
 */
public class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_898 ENTITY_RENDERER = new class_898();
    private static final class_824 BLOCK_ENTITY_RENDERER = new class_824();
    private static final class_2680 STONE = block(0, 0, 0, 1, 1, 1, false);
    private static final class_2680 GLASS = block(0, 0, 0, 1, 1, 1, true);
    /** Every entity and block entity in the world, with a name saying where it stands. */
    public static final Map<Object, String> scene = new LinkedHashMap<>();

    /**
     * The arguments are ignored; Minecraft's main parses launch options from them.
     */
    public static void main(String[] args) {
        start();
        for (int tick = 1; tick <= 3; tick++) {
            List<String> drawn = frame(), hidden = new ArrayList<>(scene.values());
            hidden.removeAll(drawn);
            System.out.println("Tick " + tick + ": drawn " + drawn + ", not drawn " + hidden);
            endTick();
            if (CLIENT.field_1724.actionBar != null) System.out.println("Tick " + tick + " action bar: " + CLIENT.field_1724.actionBar);
        }
        for (OptionPage page : new SodiumOptionsGUI().getPages()) {
            System.out.println("Video Settings page: " + page.getName());
            for (OptionGroup group : page.getGroups()) {
                System.out.println("  Group " + (page.getGroups().indexOf(group) + 1) + ":");
                for (OptionImpl<?, ?> option : group.getOptions()) {
                    System.out.println("    " + option.getName() + ": " + option.getValue() + (option.isAvailable() ? " (enabled)" : " (not enabled)"));
                }
            }
        }
    }

    /** Starts the client entrypoints and builds the world, once. */
    public static void start() {
        if (!scene.isEmpty()) return;
        // Only client entrypoints run; Fabric also runs the main entrypoints before them.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_638 world = new class_638();
        for (int x = -5; x <= 9; x++) {
            for (int z = -5; z <= 5; z++) world.set(new class_2338(x, 63, z), STONE);
        }
        for (int y = 64; y <= 66; y++) {
            for (int z = -1; z <= 1; z++) world.set(new class_2338(5, y, z), STONE);
        }
        // A nook in front of the wall, with the chest in it
        world.set(new class_2338(4, 64, 1), STONE);
        world.set(new class_2338(4, 65, 1), STONE);
        world.set(new class_2338(4, 65, 0), STONE);
        world.set(new class_2338(-2, 65, 0), GLASS);
        CLIENT.field_1687 = world;
        CLIENT.field_1724 = new class_1657(class_7923.field_41177.register(new class_2960("minecraft", "player"), new class_1299()), new class_243(0.5, 64, 0.5));
        CLIENT.field_1773.camera.pos = new class_243(0.5, 65.62, 0.5);
        CLIENT.field_1773.camera.focused = CLIENT.field_1724;
        scene.put(CLIENT.field_1724, "player");
        scene.put(entity("pig", 8.5, 64, 0.5, 0.9), "pig behind the wall");
        scene.put(entity("cow", 0.5, 64, 3.5, 1.4), "cow in view");
        scene.put(entity("bat", -3.5, 65.25, 0.5, 0.5), "bat behind the glass");
        scene.put(entity("sheep", 0.5, 64, -80.5, 1.3), "sheep far away");
        class_2591 chest = class_7923.field_41181.register(new class_2960("minecraft", "chest"), new class_2591());
        class_2680 chestBlock = block(0.0625, 0, 0.0625, 0.9375, 0.875, 0.9375, false);
        for (int x : new int[] {4, 7}) {
            world.set(new class_2338(x, 64, 0), chestBlock);
            scene.put(new class_2586(chest, new class_2338(x, 64, 0), chestBlock), x == 4 ? "chest against the wall" : "chest behind the wall");
        }
    }

    /** Draws every entity and block entity once through the dispatchers; returns the names of those drawn. */
    public static List<String> frame() {
        class_4597 buffer = new class_4597();
        for (Object object : scene.keySet()) {
            if (object instanceof class_1297 entity) {
                class_243 pos = entity.method_19538();
                ENTITY_RENDERER.render(entity, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0, new class_4587(), buffer, 0xF000F0);
            } else {
                BLOCK_ENTITY_RENDERER.render((class_2586) object, 0, new class_4587(), buffer);
            }
        }
        return buffer.drawn.stream().map(scene::get).toList();
    }

    /**
     * Only the end event fires; Fabric also fires START_CLIENT_TICK at the start of each client
     * tick.
     */
    public static void endTick() {ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);}

    private static class_1297 entity(String type, double x, double y, double z, double height) {
        class_1299 entityType = class_7923.field_41177.register(new class_2960("minecraft", type), new class_1299());
        return new class_1297(entityType, new class_243(x, y, z), Math.min(0.9, height), height);
    }

    private static class_2680 block(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, boolean seeThrough) {
        class_265 shape = class_259.method_1078(new class_238(minX, minY, minZ, maxX, maxY, maxZ));
        return new class_2680(seeThrough ? class_259.method_1073() : shape, shape);
    }
}
