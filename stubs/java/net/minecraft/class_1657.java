package net.minecraft;

/** Stand-in for Minecraft's player; keeps the last action-bar text. */
public class class_1657 extends class_1297 {
    public class_2561 actionBar;

    public class_1657(class_1299 type, class_243 pos) {super(type, pos, 0.6, 1.8);}

    public void method_7353(class_2561 text, boolean actionBar) {
        if (actionBar) this.actionBar = text;
        else System.out.println("[chat] " + text);
    }
}
