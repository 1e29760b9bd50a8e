package me.jellysquid.mods.sodium.client.gui.options.storage;

/** Stand-in for Sodium's option storage. */
public interface OptionStorage<T> {
    T getData();

    void save();
}
