package net.minecraft;

/** Stand-in for Minecraft's block state: a visual shape and a collision shape. */
public class class_2680 {
    public static final class_2680 AIR = new class_2680(class_259.method_1073(), class_259.method_1073());
    private final class_265 visual, collision;

    public class_2680(class_265 visual, class_265 collision) {this.visual = visual; this.collision = collision;}

    public class_265 method_26202(class_1922 world, class_2338 pos, class_3726 context) {return visual;}
    public class_265 method_26201(class_1922 world, class_2338 pos) {return collision;}
    /**
     * Only the AIR constant is air here; Minecraft reads air from the block's settings.
     */
    public boolean method_26215() {return this == AIR;}
    public class_3610 method_26227() {return new class_3610();}

    public boolean method_26216(class_1922 world, class_2338 pos) {
        if (collision.method_1110()) return false;
        class_238 b = collision.method_1107();
        return b.field_1323 == 0 && b.field_1322 == 0 && b.field_1321 == 0 && b.field_1320 == 1 && b.field_1325 == 1 && b.field_1324 == 1;
    }
}
