// Stand-in for Minecraft's HeldItemRenderer: the target of the mod's render hook; draws nothing.
package net.minecraft;

public class class_759 {
    public void method_3233(class_1309 entity, class_1799 stack, class_811 displayContext, class_4587 matrices, class_11659 queue, int light) {
    }
}
