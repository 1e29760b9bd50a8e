package net.minecraft;

/** Stand-in for Minecraft's hit result. */
public abstract class class_239 {
    /** The hit type: a miss, or a block hit. */
    public enum class_240 {field_1333, field_1332}

    public abstract class_240 method_17783();
}
