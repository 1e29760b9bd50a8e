package net.minecraft;

/** Stand-in for Minecraft's game renderer: the camera and the render distance in blocks. */
public class class_757 {
    public final class_4184 camera = new class_4184();
    public float renderDistance = 12 * 16;

    public class_4184 method_19418() {return camera;}
    public float method_3193() {return renderDistance;}
}
