package net.minecraft;

/** Stand-in for Minecraft's fluid state; the stand-in world holds no fluids. */
public class class_3610 {
    public boolean method_15769() {return true;}
}
