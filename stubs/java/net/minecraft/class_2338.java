package net.minecraft;

/** Stand-in for Minecraft's block position. */
public record class_2338(int x, int y, int z) {
    public static class_2338 method_49638(class_243 point) {
        return new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
    }

    public class_243 method_46558() {return new class_243(x + 0.5, y + 0.5, z + 0.5);}
}
