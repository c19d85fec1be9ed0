// Stand-in for Minecraft's Element: something that takes clicks and typed characters.
package net.minecraft;

public interface class_364 {
    default boolean mouseClicked(double x, double y) {
        return false;
    }

    default void charTyped(char c) {
    }
}
