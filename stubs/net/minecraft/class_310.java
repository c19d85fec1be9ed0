// Stand-in for Minecraft's MinecraftClient: one client, a 480x270 window, a player in the world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724 = new class_746();
    public final List<class_304> keyBindings = new ArrayList<>();
    public class_437 currentScreen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        // Unlike Minecraft, the old screen's removed is never called.
        if (screen != null) screen.init(this, 480, 270);
    }
}
