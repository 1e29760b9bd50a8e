/*
 * Cancels entity rendering for entities the occlusion test marks hidden, with the same per-tick
 * caching as the block entity mixin but backed by the entities and entitiesOccluded lists. The
 * check runs at the head of render. It is skipped when occlusion is off, for instances of
 * class_1657, and for entity types whose registry id is on entityAllowList.
 */
package net.talvolix.fxntocclusion.mixin.occlusion;

import net.talvolix.fxntocclusion.FXNTOcclusion;
import net.talvolix.fxntocclusion.util.OcclusionHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_898.class)
public class EntityRendererMixin {
    @Inject(method = "render",
            at = @At(value = "HEAD"), cancellable = true)
    private void render(class_1297 entity, double x, double y, double z, float rotationYaw, float partialTicks, class_4587 poseStack, class_4597 buffer, int packedLight, CallbackInfo ci) {
        if (FXNTOcclusion.options().occlusionSettings.enabled) {
            if (!(entity instanceof class_1657)) {
                // Allow-listed types are never occluded
                boolean skip = false;
                for (String allowedId : FXNTOcclusion.options().occlusionSettings.entityAllowList) {
                    // The id is looked up once per allow-list entry, and the loop keeps going
                    // after a match. An empty allow list leaves skip false.
                    String type = class_7923.field_41177.method_10221(entity.method_5864()).toString();
                    if (type.equals(allowedId)) {
                        skip = true;
                    }
                }

                if (!skip) {
                    if (!FXNTOcclusion.entities.contains(entity)) {
                        // Entity not already checked this tick
                        FXNTOcclusion.entities.add(entity);
                        // Passing the entity with null as the block entity selects the entity form
                        // of the shared test. A hidden result is cancelled now and reused for the
                        // rest of the tick.
                        if (OcclusionHelper.isObjectOccluded(entity, null)) {
                            if (!FXNTOcclusion.entitiesOccluded.contains(entity)) {
                                FXNTOcclusion.entitiesOccluded.add(entity);
                            }
                            ci.cancel();
                        }
                    }
                    else {
                        if (FXNTOcclusion.entitiesOccluded.contains(entity)) {
                            // Already found occluded this tick, just cancel
                            ci.cancel();
                        }
                    }
                }
            }
        }
    }
}
