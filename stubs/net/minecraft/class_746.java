// Stand-in for Minecraft's ClientPlayerEntity: holds one stack in the main hand.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_1799 mainHand = new class_1799(class_1802.field_8162);

    public class_1799 method_6047() {
        return mainHand;
    }
}
