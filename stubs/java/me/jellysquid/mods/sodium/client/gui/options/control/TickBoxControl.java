package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;

/** Stand-in for Sodium's tick box. */
public class TickBoxControl implements Control<Boolean> {
    /**
     * Ignores the option, which Sodium's tick box keeps.
     */
    public TickBoxControl(OptionImpl<?, Boolean> option) {}
}
