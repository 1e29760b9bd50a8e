/*
 * Appends the mod's options page to Sodium's video settings screen by injecting at the return of
 * its constructor and adding to the shadowed page list.
 */
package net.talvolix.fxntocclusion.mixin.sodium;

import java.util.List;

import me.jellysquid.mods.sodium.client.gui.SodiumOptionsGUI;
import me.jellysquid.mods.sodium.client.gui.options.OptionPage;
import net.talvolix.fxntocclusion.gui.OcclusionConfigPages;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SodiumOptionsGUI.class)
public class SodiumOptionsGUIMixin {
    @Shadow @Final private List<OptionPage> pages;

    /**
     * Adds the options page after Sodium's own pages.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void addOcclusionPage(CallbackInfo ci) {
        // At RETURN Sodium's own pages are already in the list, so this page ends up last.
        this.pages.add(OcclusionConfigPages.occlusion());
    }
}
