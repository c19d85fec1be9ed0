// Stand-in for Minecraft's ClickableWidget: a box with a label, drawn so a user can see where to click.
package net.minecraft;

public class class_339 implements class_364, class_6379 {
    private int x;
    private int y;
    public int field_22758;
    protected int height;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.height = height;
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.box(label(), x, y, field_22758, height);
    }

    protected String label() {
        return message.getString();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Checks only the bounds; Minecraft's class_339 also requires the left button and an
        // active, visible widget.
        if (mouseX < x || mouseY < y || mouseX >= x + field_22758 || mouseY >= y + height) return false;
        onClick(mouseX, mouseY);
        return true;
    }

    protected void onClick(double mouseX, double mouseY) {
    }
}
