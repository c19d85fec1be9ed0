// Stand-in for Minecraft's ElementListWidget: rows itemHeight high, centred, drawn and clicked while they fit.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_4265<E extends class_4265.class_4266<E>> extends class_339 {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();

    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.itemHeight = itemHeight;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_65507() {
        return field_22758 / 2 + method_25322() / 2;
    }

    protected void method_25314(Collection<E> newEntries) {
        entries.clear();
        entries.addAll(newEntries);
    }

    /** The row at this index placed on screen, or null where none fits. */
    private E row(int index) {
        // Rows start right at the top with no scrolling, so rows past the height are never shown;
        // Minecraft's list adds a 4-pixel top margin and scrolls.
        if (index >= entries.size() || (index + 1) * itemHeight > height) return null;
        E entry = entries.get(index);
        class_4266<E> row = entry;
        row.x = field_22758 / 2 - method_25322() / 2;
        row.y = method_46427() + index * itemHeight;
        return entry;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        E entry;
        for (int i = 0; (entry = row(i)) != null; i++) entry.method_25343(context, mouseX, mouseY, false, delta);
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        // Picks the row from y alone, so any x inside the widget counts.
        E clicked = row((int) (mouseY - method_46427()) / itemHeight);
        if (clicked == null) return;
        clicked.mouseClicked(mouseX, mouseY);
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        private int x;
        private int y;

        public int method_46426() {
            return x;
        }

        public int method_46427() {
            return y;
        }

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();

        public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float tickDelta);

        @Override
        public boolean mouseClicked(double mouseX, double mouseY) {
            return method_25396().stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY));
        }
    }
}
