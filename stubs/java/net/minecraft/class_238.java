package net.minecraft;

/** Stand-in for Minecraft's axis-aligned box. */
public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    /**
     * The corners are stored as given; Minecraft's Box takes each axis's min and max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_1323 = minX; this.field_1322 = minY; this.field_1321 = minZ;
        this.field_1320 = maxX; this.field_1325 = maxY; this.field_1324 = maxZ;
    }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
}
