package net.talvolix.fxntocclusion.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.talvolix.fxntocclusion.FXNTOcclusion;
import net.talvolix.fxntocclusion.gui.OcclusionConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_638;

public class OcclusionHelper {

    /**
     * Returns true when the object should be treated as hidden. That happens when it is past the
     * distance limits, or when tracing is on and no sampled point has a clear line to the camera.
     * Returns false with no level or when both arguments are null. If both are given, the block
     * entity decides the position, the type and the shape.
     */
    public static boolean isObjectOccluded(class_1297 entity, class_2586 blockEntity) {
        class_243 cameraPos = class_310.method_1551().field_1773.method_19418().method_19326();
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        class_638 level = class_310.method_1551().field_1687;
        // Without a level nothing can be traced, so the object is reported as visible.
        if (level == null) return false;
        if (entity == null && blockEntity == null) return false;

        class_265 shape = class_259.method_1073();
        class_243 objectPos = blockEntity != null ? blockEntity.method_11016().method_46558() : entity.method_19538();
        // 1 selects the block entity distance limits below; 0 selects the entity limits.
        byte type = (byte)(blockEntity != null ? 1 : 0);

        if (entity != null) {
            class_238 hitBox = entity.method_5830();
            // Shifting by the negated position expresses the hitbox relative to objectPos. The
            // sampled points are later added back onto objectPos to get world coordinates.
            shape = class_259.method_1078(hitBox.method_989(-objectPos.field_1352, -objectPos.field_1351, -objectPos.field_1350));
        }
        // Runs after the entity branch, so a block entity's shape replaces any entity hitbox.
        if (blockEntity != null) {
            class_2338 blockPos = blockEntity.method_11016();
            class_2680 blockState = blockEntity.method_11010();
            shape = blockState.method_26202(level, blockPos, class_3726.method_16194());
        }

        class_243 closest = objectPos;
        // Distance limits are measured to the reference position, not to the nearest part of the
        // shape.
        double horizontalDistanceToObject = cameraPos.method_1020(closest).method_37267();
        double verticalDistanceToObject = Math.abs(cameraPos.field_1351 - closest.field_1351);

        OcclusionConfig.OcclusionSettings options = FXNTOcclusion.options().occlusionSettings;
        double maxHorizontalDistance = options.maxEntityHorizontalDistance;
        double maxVerticalDistance = options.maxEntityVerticalDistance;
        if (type == 1) {
            maxHorizontalDistance = options.maxBlockEntityHorizontalDistance;
            maxVerticalDistance = options.maxBlockEntityVerticalDistance;
        }
        // With distance limits off, one value is used for both axes, so the vertical limit equals
        // the horizontal one.
        if (!options.useDistance) {
            maxHorizontalDistance = class_310.method_1551().field_1773.method_3193();
            maxVerticalDistance = maxHorizontalDistance;
        }
        // Anything past either limit counts as hidden, whether or not tracing is enabled.
        if (horizontalDistanceToObject > maxHorizontalDistance || verticalDistanceToObject > maxVerticalDistance) return true;
        // Tracing off or an empty shape means no ray test, and the object is kept visible.
        if (options.useTracing && !shape.method_1110()) {
            // A block entity's shape is local to its block's corner, not to the centre used for the
            // distances above, so the origin moves there; the camera is then moved into the shape's
            // local space so the closest point returned below is local as well.
            if (blockEntity != null) objectPos = objectPos.method_1031(-0.5, -0.5, -0.5);
            class_243 localCameraPos = cameraPos.method_1020(objectPos);

            Optional<class_243> closestPoint = shape.method_33661(localCameraPos);
            if (closestPoint.isPresent()) closest = closestPoint.get();

            // Bounds are local too. The closest point, 8 corners and the center give at most 10
            // rays per call.
            class_238 box = shape.method_1107();

            // Ray trace points: the closest point to the camera, the 8 corners of the bounds and the center
            List<class_243> pointsToCheck = List.of(
                    closest, //Closest point to camera (should be most visible)
                    new class_243(box.field_1323, box.field_1322, box.field_1321), // Bottom Min Face
                    new class_243(box.field_1320, box.field_1322, box.field_1321), // Bottom Min-Max Face
                    new class_243(box.field_1323, box.field_1322, box.field_1324), // Bottom Max-Min Face
                    new class_243(box.field_1320, box.field_1322, box.field_1324), // Bottom Max Face
                    new class_243(box.field_1323, box.field_1325, box.field_1321), // Top Min Face
                    new class_243(box.field_1320, box.field_1325, box.field_1321), // Top Min-Max Face
                    new class_243(box.field_1323, box.field_1325, box.field_1324), // Top Max-Min Face
                    new class_243(box.field_1320, box.field_1325, box.field_1324), // Top Max Face
                    new class_243((box.field_1320 + box.field_1323) / 2, (box.field_1325 + box.field_1322) / 2, (box.field_1324 + box.field_1321) / 2) // Center
            );

            boolean visible = false;
            // One clear ray from any sample is enough to count as visible, so the loop stops at
            // the first.
            for (class_243 point: pointsToCheck) {
                class_243 worldPoint = objectPos.method_1019(point);
                // Each ray runs from the sample point toward the camera, so blocks around the
                // object are traversed first.
                class_239 hitResult = fxntClip(level, new class_3959(worldPoint, cameraPos, class_3959.class_3960.field_23142, class_3959.class_242.field_1348, camera.method_19331()));
                if (hitResult.method_17783() == class_239.class_240.field_1333) {
                    visible = true;
                    break;
                }
            }
            return !visible;
        }
        return false;
    }

    private static double normalizeAngle(double angle) {
        angle %= 360.0;  // mod angle to range between -360 and 360
        if (angle > 180.0) {
            angle -= 360.0; // if over 180 sub 360 to get corresponding smaller negative
        } else if (angle < -180.0) {
            angle += 360.0; //if below -180 add 360 to get corresponding smaller positive
        }
        return angle;  // angle now normalized between -180 and 180
    }

    private static boolean isBehindCamera(class_243 cameraPos, class_243 objectPos, class_4184 camera) {
        double cameraYaw = normalizeAngle(camera.method_19330());
        double cameraPitch = normalizeAngle(camera.method_19329());

        class_243 toObject = (objectPos.method_1020(cameraPos)).method_1029();

        double yawRadians = Math.toRadians(cameraYaw);
        double pitchRadians = Math.toRadians(cameraPitch);
        double cosPitch = Math.cos(pitchRadians);

        // Compute the camera's facing direction from yaw and pitch
        class_243 facingDir = (new class_243(-Math.sin(yawRadians) * cosPitch, -Math.sin(pitchRadians), Math.cos(yawRadians) * cosPitch)).method_1029();

        // Compute the dot product between the facing direction and the vector to the object
        double dotProduct = facingDir.method_1026(toObject);

        // If the dot product is less than 0 the object is behind the camera
        if (dotProduct < 0) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean rayTrace(class_1937 level, class_243 fromPos, class_243 toPos) {

        double distanceTo = fromPos.method_1022(toPos); // Get distance from point 1 to 2 (Camera to Object)
        double pointDistance = 0.1; // Distance that each check point will be from each other. Lower values == more checks and worse performance but better accuracy.
        int segments = (int)(Math.floor(distanceTo) / pointDistance); // Determine how many points to check based on distance and pointDistance variable

        double xDist = toPos.field_1352 - fromPos.field_1352; // Actual distance in X direction that we are slopeing at
        double yDist = toPos.field_1351 - fromPos.field_1351; // Actual distance in Y direction that we are slopeing at
        double zDist = toPos.field_1350 - fromPos.field_1350; // Actual distance in Z direction that we are slopeing at

        double xSegLen = xDist / segments; // Calculate segment length for each segment points.
        double ySegLen = yDist / segments;
        double zSegLen = zDist / segments;

        List<class_2338> blockPositions = new ArrayList<>(); // List of each block we check for collision
        class_243 nextPoint = fromPos; // Start first point check at camera
        for (int i=0; i < segments; i++) {

            nextPoint = nextPoint.method_1031(xSegLen, ySegLen, zSegLen); // Get new checkPoint from previous checkPoint plus our calculated changes in axis
            class_2338 blockPosition = class_2338.method_49638(nextPoint); // Block position containing the check point
            if (!blockPositions.contains(blockPosition)) {
                blockPositions.add(blockPosition);
            }
            if (nextPoint.method_1025(toPos) < 0) {
                break;
            }
        }
        return checkHitBlock(level, fromPos, toPos, blockPositions);
    }

    // Check each blockposition listed for collision with the ray.
    private static boolean checkHitBlock(class_1937 level, class_243 fromPos, class_243 toPos, List<class_2338> blockPositions) {

        for (class_2338 pos : blockPositions) {
            class_2680 blockState = level.method_8320(pos);
            if (!blockState.method_26215() && blockState.method_26227().method_15769()) {
                // A full collision block fully occludes objects.
                if (blockState.method_26216(level, pos)) {
                    return true;
                }
                boolean standardCollision = false;
                class_265 visualShape = blockState.method_26202(level, pos, class_3726.method_16194());
                if (visualShape.method_1110()) {
                    continue;
                } else {
                    class_3965 blockhitresult = visualShape.method_1092(fromPos, toPos, pos);
                    if (blockhitresult != null && !blockhitresult.method_17783().equals(class_239.class_240.field_1333)) {
                        standardCollision = true;
                    }
                }
                if (standardCollision) {
                    class_265 voxelShape = blockState.method_26201(level, pos);
                    if (voxelShape.method_1110()) {
                        continue;
                    } else {
                        class_3965 blockhitresult = voxelShape.method_1092(fromPos, toPos, pos);
                        if (blockhitresult != null && !blockhitresult.method_17783().equals(class_239.class_240.field_1333)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    // Block traversal like the vanilla clip, but testing the visual shape before the collision shape.
    @SuppressWarnings("deprecation")
    private static class_3965 fxntClip(class_1937 level, class_3959 context) {
        // Walks the blocks along the ray. A block with an empty visual shape is clipped against
        // that empty shape, so it never stops the ray even if it has collision. A block that has a
        // visual shape stops the ray only where its collision shape is hit.
        return class_1922.method_17744(context.method_17750(), context.method_17747(), context, (clipContext, blockPos) -> {
            class_243 from = clipContext.method_17750();
            class_243 to = clipContext.method_17747();
            class_2680 blockState = level.method_8320(blockPos);
            class_265 visualVoxelShape = blockState.method_26202(level, blockPos, class_3726.method_16194());
            if (visualVoxelShape.method_1110()) {
                return visualVoxelShape.method_1092(from, to, blockPos);
            } else {
                class_265 voxelShape = blockState.method_26201(level, blockPos);
                return voxelShape.method_1092(from, to, blockPos);
            }
        }, (blockClipContext) -> {
            class_243 vec3 = blockClipContext.method_17750().method_1020(blockClipContext.method_17747());
            return class_3965.method_17778(blockClipContext.method_17747(), class_2350.method_10142(vec3.field_1352, vec3.field_1351, vec3.field_1350), class_2338.method_49638(blockClipContext.method_17747()));
        });
    }
}
