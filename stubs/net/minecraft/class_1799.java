// Stand-in for Minecraft's ItemStack: a stack of air is empty.
package net.minecraft;

public record class_1799(class_1792 method_7909) {
    /**
     * Only air counts as empty; Minecraft also treats a zero count as empty.
     */
    public boolean method_7960() {
        return method_7909 == class_1802.field_8162;
    }
}
