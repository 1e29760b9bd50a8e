package me.jellysquid.mods.sodium.client.gui.options;

import java.util.function.BiConsumer;
import java.util.function.Function;

import me.jellysquid.mods.sodium.client.gui.options.control.Control;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;
import net.minecraft.class_2561;

/**
 * Stand-in for Sodium's option: reads its value from the storage through the getter, holds a changed
 * value until applied, then writes it through the setter.
 */
public class OptionImpl<S, T> {
    private final OptionStorage<S> storage;
    private class_2561 name, tooltip;
    private Control<T> control;
    private BiConsumer<S, T> setter;
    private Function<S, T> getter;
    private boolean enabled = true;
    private T value;

    private OptionImpl(OptionStorage<S> storage) {this.storage = storage;}

    public static <S, T> Builder<S, T> createBuilder(Class<T> type, OptionStorage<S> storage) {return new Builder<>(new OptionImpl<>(storage));}

    public class_2561 getName() {return name;}
    public OptionStorage<S> getStorage() {return storage;}
    public boolean isAvailable() {return enabled;}
    public T getValue() {return value;}

    /**
     * Sodium's setValue just stores the value; this stub throws when the option is disabled or
     * when its control does not accept the value.
     */
    public void setValue(T value) {
        if (!enabled) throw new IllegalStateException(name + " is not enabled");
        if (!control.accepts(value)) throw new IllegalArgumentException(value + " is not a value of " + name);
        this.value = value;
    }

    public boolean hasChanged() {return !value.equals(getter.apply(storage.getData()));}
    public void applyChanges() {setter.accept(storage.getData(), value);}

    public static class Builder<S, T> {
        private final OptionImpl<S, T> option;

        private Builder(OptionImpl<S, T> option) {this.option = option;}

        public Builder<S, T> setName(class_2561 name) {option.name = name; return this;}
        public Builder<S, T> setTooltip(class_2561 tooltip) {option.tooltip = tooltip; return this;}
        public Builder<S, T> setControl(Function<OptionImpl<S, T>, Control<T>> control) {option.control = control.apply(option); return this;}
        public Builder<S, T> setBinding(BiConsumer<S, T> setter, Function<S, T> getter) {option.setter = setter; option.getter = getter; return this;}
        public Builder<S, T> setEnabled(boolean enabled) {option.enabled = enabled; return this;}

        /**
         * Sodium's build requires a name, tooltip, control and binding; this one checks nothing.
         */
        public OptionImpl<S, T> build() {
            option.value = option.getter.apply(option.storage.getData());
            return option;
        }
    }
}
