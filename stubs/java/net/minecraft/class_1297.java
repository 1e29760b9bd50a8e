package net.minecraft;

/** Stand-in for Minecraft's entity: a type, a feet position and a hitbox size. */
public class class_1297 {
    private final class_1299 type;
    private final class_243 pos;
    private final double width, height;

    public class_1297(class_1299 type, class_243 pos, double width, double height) {
        this.type = type; this.pos = pos; this.width = width; this.height = height;
    }

    public class_243 method_19538() {return pos;}
    public class_1299 method_5864() {return type;}

    public class_238 method_5830() {
        return new class_238(-width / 2, 0, -width / 2, width / 2, height, width / 2).method_989(pos.field_1352, pos.field_1351, pos.field_1350);
    }
}
