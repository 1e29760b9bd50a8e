package me.jellysquid.mods.sodium.client.gui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;

/** Stand-in for Sodium's Video Settings screen: its pages, and the work of its Apply button. */
public class SodiumOptionsGUI {
    private final List<OptionPage> pages = new ArrayList<>();

    public List<OptionPage> getPages() {return pages;}

    /** Every changed option applies its value, then each storage that had a change saves once. */
    public void applyChanges() {
        Set<OptionStorage<?>> changed = new LinkedHashSet<>();
        for (OptionPage page : pages) {
            for (OptionGroup group : page.getGroups()) {
                for (OptionImpl<?, ?> option : group.getOptions()) {
                    if (option.hasChanged()) {
                        option.applyChanges();
                        changed.add(option.getStorage());
                    }
                }
            }
        }
        changed.forEach(OptionStorage::save);
    }
}
