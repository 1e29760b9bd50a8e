package net.minecraft;

/** Stand-in for Minecraft's client. */
public class class_310 {
    /**
     * Built when the class loads; Minecraft's client sets its instance in its constructor.
     */
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    public final class_757 field_1773 = new class_757();
    public class_638 field_1687;

    public static class_310 method_1551() {return INSTANCE;}
}
