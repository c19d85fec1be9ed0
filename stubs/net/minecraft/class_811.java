// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft;

public class class_811 {
}
