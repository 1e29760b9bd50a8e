package me.jellysquid.mods.sodium.client.gui.options.control;

import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;

/** Stand-in for Sodium's slider: takes the values from min to max in steps of interval. */
public class SliderControl implements Control<Integer> {
    private final int min, max, interval;

    public SliderControl(OptionImpl<?, Integer> option, int min, int max, int interval, ControlValueFormatter mode) {
        this.min = min; this.max = max; this.interval = interval;
    }

    @Override public boolean accepts(Integer value) {return value >= min && value <= max && (value - min) % interval == 0;}
}
