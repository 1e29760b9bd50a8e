/*
 * Cancels block entity rendering for objects the occlusion test marks hidden, and caches the
 * outcome per client tick. The injection runs at the head of render. It does nothing when
 * occlusion is disabled or when the block entity's type id is allow-listed. The first call for a
 * block entity in a tick records it in FXNTOcclusion.blockEntities and runs the test. Later calls
 * in that tick only check blockEntitiesOccluded, until the tick handler clears both lists.
 */
package net.talvolix.fxntocclusion.mixin.occlusion;

import net.talvolix.fxntocclusion.FXNTOcclusion;
import net.talvolix.fxntocclusion.util.OcclusionHelper;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_824.class)
public class BlockEntityRendererMixin {
    @Inject(method = "render",
            at = @At(value = "HEAD"), cancellable = true)
    private void render(class_2586 blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        if (FXNTOcclusion.options().occlusionSettings.enabled) {
            // Allow-listed types are never occluded
            boolean skip = false;
            for (String allowedId : FXNTOcclusion.options().occlusionSettings.blockEntityAllowList) {
                // The registry id of the block entity's type is compared as a string: a stored id
                // equal to loc.toString() marks the block entity allowed, and a null id never
                // matches.
                class_2960 loc = class_7923.field_41181.method_10221(blockEntity.method_11017());
                if (loc != null) {
                    String type =  loc.toString();
                    if (type.equals(allowedId)) {
                        skip = true;
                    }
                }
            }

            if (!skip) {
                if (!FXNTOcclusion.blockEntities.contains(blockEntity)) {
                    FXNTOcclusion.blockEntities.add(blockEntity);
                    if (OcclusionHelper.isObjectOccluded(null, blockEntity)) {
                        if (!FXNTOcclusion.blockEntitiesOccluded.contains(blockEntity)) {
                            FXNTOcclusion.blockEntitiesOccluded.add(blockEntity);
                        }
                        ci.cancel();
                    }
                }
                else {
                    if (FXNTOcclusion.blockEntitiesOccluded.contains(blockEntity)) {
                        ci.cancel();
                    }
                }
            }
        }
    }
}
