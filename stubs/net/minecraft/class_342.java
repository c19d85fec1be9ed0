// Stand-in for Minecraft's TextFieldWidget: typed characters go at the end; shows its placeholder when empty.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_2561 placeholder;
    private String text = "";
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder) {
        super(x, y, width, height, placeholder);
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1852(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    @Override
    public void charTyped(char c) {
        // Appends at the end, while Minecraft's class_342 inserts at the cursor and caps the
        // length.
        method_1852(text + c);
    }

    @Override
    protected String label() {
        return text.isEmpty() ? placeholder.getString() : text;
    }
}
