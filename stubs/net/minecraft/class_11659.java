// Stand-in for Minecraft's OrderedRenderCommandQueue.
package net.minecraft;

public class class_11659 {
}
