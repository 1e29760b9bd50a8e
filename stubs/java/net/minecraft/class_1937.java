package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's world: block states by position, air where none is set. */
public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    @Override public class_2680 method_8320(class_2338 pos) {return blocks.getOrDefault(pos, class_2680.AIR);}

    public void set(class_2338 pos, class_2680 state) {blocks.put(pos, state);}
}
