package net.minecraft;

/** Stand-in for Minecraft's matrix stack. */
public class class_4587 {
}
