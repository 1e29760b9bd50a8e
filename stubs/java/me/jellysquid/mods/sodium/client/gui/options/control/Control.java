package me.jellysquid.mods.sodium.client.gui.options.control;

/** Stand-in for Sodium's option control. */
public interface Control<T> {
    /** Whether the control can take the value. */
    default boolean accepts(T value) {return true;}
}
