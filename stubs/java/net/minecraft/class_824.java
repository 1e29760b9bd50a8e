package net.minecraft;

/** Stand-in for Minecraft's block entity render dispatcher: drawing a block entity puts it into the buffer. */
public class class_824 {
    public void render(class_2586 blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        vertexConsumers.drawn.add(blockEntity);
    }
}
