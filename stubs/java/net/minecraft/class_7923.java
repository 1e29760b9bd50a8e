package net.minecraft;

/** Stand-in for Minecraft's registries. */
public class class_7923 {
    /**
     * Starts empty, and an unregistered type gets a null id; Minecraft's entity type registry is
     * prefilled and falls back to the pig id.
     */
    public static final class_2378<class_1299> field_41177 = new class_2378<>();
    public static final class_2378<class_2591> field_41181 = new class_2378<>();
}
