package me.jellysquid.mods.sodium.client.gui.options;

import com.google.common.collect.ImmutableList;

/** Stand-in for Sodium's option group. */
public class OptionGroup {
    private final ImmutableList<OptionImpl<?, ?>> options;

    private OptionGroup(ImmutableList<OptionImpl<?, ?>> options) {this.options = options;}

    public static Builder createBuilder() {return new Builder();}

    public ImmutableList<OptionImpl<?, ?>> getOptions() {return options;}

    public static class Builder {
        private final ImmutableList.Builder<OptionImpl<?, ?>> options = ImmutableList.builder();

        public Builder add(OptionImpl<?, ?> option) {options.add(option); return this;}

        /**
         * Unlike Sodium, an empty group builds here without an error.
         */
        public OptionGroup build() {return new OptionGroup(options.build());}
    }
}
