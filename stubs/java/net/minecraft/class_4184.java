package net.minecraft;

/** Stand-in for Minecraft's camera. */
public class class_4184 {
    /**
     * Null until set; Minecraft's Camera starts at the zero vector.
     */
    public class_243 pos;
    public class_1297 focused;
    public float yaw, pitch;

    public class_243 method_19326() {return pos;}
    public class_1297 method_19331() {return focused;}
    public float method_19330() {return yaw;}
    public float method_19329() {return pitch;}
}
