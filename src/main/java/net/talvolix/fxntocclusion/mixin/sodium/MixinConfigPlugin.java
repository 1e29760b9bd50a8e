/*
 * Adapts this mod's mixins to the CaffeineConfig plugin base, handing it the mod's mixin config
 * and the package root of the mixin classes.
 */
package net.talvolix.fxntocclusion.mixin.sodium;

import net.caffeinemc.caffeineconfig.AbstractCaffeineConfigMixinPlugin;
import net.caffeinemc.caffeineconfig.CaffeineConfig;
import net.talvolix.fxntocclusion.FXNTOcclusion;

public class MixinConfigPlugin extends AbstractCaffeineConfigMixinPlugin {
    private static final String MIXIN_PACKAGE_ROOT = "net.talvolix.fxntocclusion.mixin.";

    @Override
    protected CaffeineConfig createConfig() {
        // The config object is obtained from the main mod class rather than built here.
        return FXNTOcclusion.mixinConfig();
    }

    @Override
    protected String mixinPackageRoot() {
        return MIXIN_PACKAGE_ROOT;
    }
}
