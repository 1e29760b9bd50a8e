/*
 * Builds a Sodium option page listing the occlusion settings. Every control reads and writes a
 * field of occlusionSettings on the single OcclusionConfig held by configOpts, through a setter
 * and getter lambda pair, and the storage persists changes when asked to save. Each control is
 * enabled only when the occlusion mixin option from the mixin properties file is on, so switching
 * that mixin off greys out the whole page. Options are grouped so that the two entity distance
 * settings sit together, and so do the two tile entity distance settings.
 */
package net.talvolix.fxntocclusion.gui;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import me.jellysquid.mods.sodium.client.gui.options.OptionGroup;
import me.jellysquid.mods.sodium.client.gui.options.OptionImpl;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import me.jellysquid.mods.sodium.client.gui.options.control.ControlValueFormatter;
import me.jellysquid.mods.sodium.client.gui.options.control.SliderControl;
import me.jellysquid.mods.sodium.client.gui.options.control.TickBoxControl;

import net.talvolix.fxntocclusion.FXNTOcclusion;
import net.minecraft.class_2561;

public class OcclusionConfigPages {
    /**
     * This is created once, when the class is first used. Creating it also loads the JSON config
     * through FXNTOcclusion.options() if nothing has loaded it yet. Every option on the page
     * shares it.
     */
    public static final OcclusionConfigStorage configOpts = new OcclusionConfigStorage();

    /**
     * A new page and new option objects are built on each call, but they all bind to the same
     * storage, so values carry over between builds.
     */
    public static OptionPage occlusion() {
        List<OptionGroup> groups = new ArrayList<>();
        // This is the master switch: the renderer mixins do nothing while
        // occlusionSettings.enabled is false, whatever the other settings say.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(boolean.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Enable Occlusion"))
                        .setTooltip(class_2561.method_43470("Prevents rendering entities and tile entities if they're occluded"))
                        .setControl(TickBoxControl::new)
                        .setBinding((opts, value) -> opts.occlusionSettings.enabled = value, opts -> opts.occlusionSettings.enabled)
                        .build()).build());

        // The flag is only stored here. The renderer mixins shown do not read it directly, so its
        // effect lies in the occlusion test they call.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(boolean.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Visual Check"))
                        .setTooltip(class_2561.method_43470("If enabled, entities & tile entities won't render if they're hidden (Not perfect!)"))
                        .setControl(TickBoxControl::new)
                        .setBinding((opts, value) -> opts.occlusionSettings.useTracing = value, opts -> opts.occlusionSettings.useTracing)
                        .build()).build());

        // When this is off, the sliders below stay on the page and stay enabled; per the tooltip,
        // render distance applies instead of them.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(boolean.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Use Distance Sliders"))
                        .setTooltip(class_2561.method_43470("If enabled, entities & tile entities won't render if they're further away than the distances set below. If disabled, the render distance will be used instead"))
                        .setControl(TickBoxControl::new)
                        .setBinding((opts, value) -> opts.occlusionSettings.useDistance = value, opts -> opts.occlusionSettings.useDistance)
                        .build()).build());

        // The slider bounds of 0 to 128 with a step of 1 limit only what the GUI can set. A larger
        // value written straight into the JSON file is not clamped here.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(Integer.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Horizontal Entity Distance"))
                        .setTooltip(class_2561.method_43470("Entities further away (horizontally) than this won't be rendered"))
                        .setControl(option -> new SliderControl(option, 0, 128, 1, ControlValueFormatter.number()))
                        .setBinding((opts, value) -> opts.occlusionSettings.maxEntityHorizontalDistance = value, opts -> opts.occlusionSettings.maxEntityHorizontalDistance)
                        .build())
                .add(OptionImpl.createBuilder(Integer.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Vertical Entity Distance"))
                        .setTooltip(class_2561.method_43470("Entities further away (vertically) than this won't be rendered"))
                        .setControl(option -> new SliderControl(option, 0, 128, 1, ControlValueFormatter.number()))
                        .setBinding((opts, value) -> opts.occlusionSettings.maxEntityVerticalDistance = value, opts -> opts.occlusionSettings.maxEntityVerticalDistance)
                        .build()).build());

        // Tile entities get a wider horizontal range, 0 to 256, than the 0 to 128 used by the
        // vertical tile entity slider and both entity sliders.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(Integer.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Horizontal Tile Entity Distance"))
                        .setTooltip(class_2561.method_43470("Tile entities further away (horizontally) than this won't be rendered"))
                        .setControl(option -> new SliderControl(option, 0, 256, 1, ControlValueFormatter.number()))
                        .setBinding((opts, value) -> opts.occlusionSettings.maxBlockEntityHorizontalDistance = value, opts -> opts.occlusionSettings.maxBlockEntityHorizontalDistance)
                        .build())
                .add(OptionImpl.createBuilder(Integer.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Vertical Tile Entity Distance"))
                        .setTooltip(class_2561.method_43470("Tile entities further away (vertically) than this won't be rendered"))
                        .setControl(option -> new SliderControl(option, 0, 128, 1, ControlValueFormatter.number()))
                        .setBinding((opts, value) -> opts.occlusionSettings.maxBlockEntityVerticalDistance = value, opts -> opts.occlusionSettings.maxBlockEntityVerticalDistance)
                        .build()).build());

        // This toggles the per-tick counts message built in FXNTOcclusion's tick handler.
        groups.add(OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(boolean.class, configOpts)
                        .setEnabled(FXNTOcclusion.mixinConfig().getOptions().get("mixin.occlusion").isEnabled())
                        .setName(class_2561.method_43470("Show Debug"))
                        .setTooltip(class_2561.method_43470("If enabled the title bar will show how many entities and block entities have been successfully occluded"))
                        .setControl(TickBoxControl::new)
                        .setBinding((opts, value) -> opts.occlusionSettings.showDebug = value, opts -> opts.occlusionSettings.showDebug)
                        .build()).build());

        // The page title is the mod's display name. copyOf freezes the group list, so later edits
        // to groups cannot reach the page.
        return new OptionPage(class_2561.method_43470(FXNTOcclusion.NAME), ImmutableList.copyOf(groups));
    }
}
