package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;

/** Stand-in for Minecraft's direction. */
public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    class_2350(int x, int y, int z) {this.x = x; this.y = y; this.z = z;}

    /** The direction nearest to the vector. */
    public static class_2350 method_10142(double x, double y, double z) {
        // A zero vector gives DOWN here; Minecraft's Direction gives NORTH.
        return Arrays.stream(values()).max(Comparator.comparingDouble(d -> d.x * x + d.y * y + d.z * z)).get();
    }
}
