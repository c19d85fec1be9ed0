// Stand-in for Minecraft's Items: only air is named.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.iterator().next();
}
