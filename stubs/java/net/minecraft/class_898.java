package net.minecraft;

/** Stand-in for Minecraft's entity render dispatcher: drawing an entity puts it into the buffer. */
public class class_898 {
    public void render(class_1297 entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        vertexConsumers.drawn.add(entity);
    }
}
