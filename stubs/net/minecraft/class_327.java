// Stand-in for Minecraft's TextRenderer: passed around only.
package net.minecraft;

public class class_327 {
}
