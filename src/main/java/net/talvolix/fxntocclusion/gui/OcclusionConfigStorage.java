/*
 * Adapts the shared OcclusionConfig to Sodium's option storage: controls read and write the object
 * returned by getData, and save writes those changes back through writeChanges.
 */
package net.talvolix.fxntocclusion.gui;

import me.jellysquid.mods.sodium.client.gui.options.storage.OptionStorage;

import net.talvolix.fxntocclusion.FXNTOcclusion;

public class OcclusionConfigStorage implements OptionStorage<OcclusionConfig> {
    private final OcclusionConfig options;

    public OcclusionConfigStorage() {this.options = FXNTOcclusion.options();}

    @Override public OcclusionConfig getData() {return this.options;}
    @Override public void save() {this.options.writeChanges();}
}
