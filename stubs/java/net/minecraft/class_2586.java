package net.minecraft;

/** Stand-in for Minecraft's block entity. */
public class class_2586 {
    private final class_2591 type;
    private final class_2338 pos;
    private final class_2680 state;

    public class_2586(class_2591 type, class_2338 pos, class_2680 state) {this.type = type; this.pos = pos; this.state = state;}

    public class_2338 method_11016() {return pos;}
    public class_2680 method_11010() {return state;}
    public class_2591 method_11017() {return type;}
}
