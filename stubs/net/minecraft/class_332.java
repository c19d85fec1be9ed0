// Stand-in for Minecraft's DrawContext: keeps each draw call as a line of text; a colour with alpha 0 draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        draw(color, "text \"" + text.getString() + "\" centred at " + centerX + "," + y);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        draw(color, "text \"" + text + "\" at " + x + "," + y);
    }

    /**
     * Draws an empty stack too, unlike Minecraft, which skips it.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        draw(-1, "item " + class_7923.field_41178.method_10221(stack.method_7909()) + " at " + x + "," + y);
    }

    public void box(String label, int x, int y, int width, int height) {
        draw(-1, "[" + label + "] at " + x + "," + y + " size " + width + "x" + height);
    }

    private void draw(int color, String line) {
        if (color >>> 24 != 0) lines.add(line);
    }
}
