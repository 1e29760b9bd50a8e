package net.caffeinemc.caffeineconfig;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Stand-in for CaffeineConfig's mixin plugin: a mixin applies unless an option on its package path
 * (under the root) is disabled; a mixin that no option covers is an error.
 */
public abstract class AbstractCaffeineConfigMixinPlugin implements IMixinConfigPlugin {
    private CaffeineConfig config;

    protected abstract CaffeineConfig createConfig();

    protected abstract String mixinPackageRoot();

    @Override public void onLoad(String mixinPackage) {this.config = createConfig();}

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        String path = mixinClassName.substring(mixinPackageRoot().length());
        boolean covered = false;
        for (int dot = path.indexOf('.'); ; dot = path.indexOf('.', dot + 1)) {
            Option option = config.getOptions().get("mixin." + (dot < 0 ? path : path.substring(0, dot)));
            if (option != null) {
                if (!option.isEnabled()) return false;
                covered = true;
            }
            if (dot < 0) break;
        }
        // CaffeineConfig's plugin logs a mixin that no option covers and disables it; this stub
        // throws instead.
        if (!covered) throw new IllegalStateException("No mixin option covers " + mixinClassName);
        return true;
    }

    @Override public String getRefMapperConfig() {return null;}
    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}
    @Override public List<String> getMixins() {return null;}
    @Override public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
    @Override public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
}
