package net.minecraft;

/** Stand-in for Minecraft's block entity type. */
public class class_2591 {
}
