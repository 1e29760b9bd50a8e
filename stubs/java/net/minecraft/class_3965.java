package net.minecraft;

/** Stand-in for Minecraft's block hit result. */
public class class_3965 extends class_239 {
    private final class_240 type;

    class_3965(class_240 type) {this.type = type;}

    /** A missed hit at the end of a ray. */
    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) {return new class_3965(class_240.field_1333);}

    @Override public class_240 method_17783() {return type;}
}
