package net.minecraft;

/** Stand-in for Minecraft's 3D vector (Vec3d). */
public class class_243 {
    /**
     * Unlike Minecraft's Vec3d, this stub has no equals or hashCode, so two vectors with the same
     * coordinates are unequal.
     */
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {this.field_1352 = x; this.field_1351 = y; this.field_1350 = z;}

    public class_243 method_1020(class_243 o) {return method_1031(-o.field_1352, -o.field_1351, -o.field_1350);}
    public class_243 method_1019(class_243 o) {return method_1031(o.field_1352, o.field_1351, o.field_1350);}
    public class_243 method_1031(double x, double y, double z) {return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);}
    public double method_37267() {return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350);}
    public double method_1026(class_243 o) {return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350;}
    public double method_1025(class_243 o) {class_243 d = method_1020(o); return d.method_1026(d);}
    public double method_1022(class_243 o) {return Math.sqrt(method_1025(o));}
    public class_243 method_1029() {
        double length = Math.sqrt(method_1026(this));
        return length < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }
}
