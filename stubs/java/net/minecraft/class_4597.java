package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's vertex consumer provider: holds what was drawn into it. */
public class class_4597 {
    public final List<Object> drawn = new ArrayList<>();
}
