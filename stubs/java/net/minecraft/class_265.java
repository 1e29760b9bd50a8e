package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's voxel shape: empty, or one box in block-local coordinates. */
public class class_265 {
    private final class_238 box;

    class_265(class_238 box) {this.box = box;}

    public boolean method_1110() {return box == null;}

    public class_238 method_1107() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }

    /** The point of the shape closest to the given point. */
    public Optional<class_243> method_33661(class_243 p) {
        if (box == null) return Optional.empty();
        return Optional.of(new class_243(Math.max(box.field_1323, Math.min(box.field_1320, p.field_1352)),
                Math.max(box.field_1322, Math.min(box.field_1325, p.field_1351)), Math.max(box.field_1321, Math.min(box.field_1324, p.field_1350))));
    }

    /** The ray from..to against this shape placed at pos: a hit (also from inside the shape), or null. */
    public class_3965 method_1092(class_243 from, class_243 to, class_2338 pos) {
        if (box == null) return null;
        double[] start = {from.field_1352 - pos.x(), from.field_1351 - pos.y(), from.field_1350 - pos.z()};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double[] min = {box.field_1323, box.field_1322, box.field_1321}, max = {box.field_1320, box.field_1325, box.field_1324};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - start[i]) / delta[i], t2 = (max[i] - start[i]) / delta[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // A ray that only leaves the shape from its surface does not hit it.
        return enter > exit || exit <= 1.0E-7 ? null : new class_3965(class_239.class_240.field_1332);
    }
}
