package net.minecraft;

/** Stand-in for Minecraft's shape context. */
public interface class_3726 {
    class_3726 EMPTY = new class_3726() {};

    static class_3726 method_16194() {return EMPTY;}
}
