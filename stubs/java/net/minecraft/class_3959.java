package net.minecraft;

/** Stand-in for Minecraft's raycast context. */
public class class_3959 {
    /** Which block shape a ray meets; the visual one here. */
    public enum class_3960 {field_23142}
    /** Which fluids a ray meets; none here. */
    public enum class_242 {field_1348}

    private final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {this.start = start; this.end = end;}

    public class_243 method_17750() {return start;}
    public class_243 method_17747() {return end;}
}
