package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for Minecraft's block view. */
public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    /** Walks the blocks the segment crosses, from start on: the first non-null hit result, else the miss result. */
    static <T, C> T method_17744(class_243 start, class_243 end, C context, BiFunction<C, class_2338, T> hit, Function<C, T> miss) {
        // When start equals end this stub still tests the start block before missing; Minecraft's
        // BlockView returns the miss result at once.
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
        int[] block = new int[3];
        double[] next = new double[3], step = new double[3];
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(from[i]);
            step[i] = Math.abs(1 / delta[i]);
            next[i] = (delta[i] > 0 ? block[i] + 1 - from[i] : from[i] - block[i]) * step[i];
            if (delta[i] == 0) next[i] = Double.POSITIVE_INFINITY;
        }
        while (true) {
            T result = hit.apply(context, new class_2338(block[0], block[1], block[2]));
            if (result != null) return result;
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[axis] > 1) return miss.apply(context);
            block[axis] += delta[axis] > 0 ? 1 : -1;
            next[axis] += step[axis];
        }
    }
}
