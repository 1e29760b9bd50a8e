package net.minecraft;

/** Stand-in for Minecraft's shape factory. */
public class class_259 {
    private static final class_265 EMPTY = new class_265(null);

    public static class_265 method_1073() {return EMPTY;}
    /**
     * Unlike Minecraft, a box with min above max is not refused.
     */
    public static class_265 method_1078(class_238 box) {return new class_265(box);}
}
