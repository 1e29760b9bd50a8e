package me.jellysquid.mods.sodium.client.gui.options.control;

/** Stand-in for Sodium's slider value formatter. */
public interface ControlValueFormatter {
    String format(int value);

    static ControlValueFormatter number() {return String::valueOf;}
}
