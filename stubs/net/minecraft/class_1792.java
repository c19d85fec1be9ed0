// Stand-in for Minecraft's Item: an item with a display name.
package net.minecraft;

public class class_1792 {
    private final class_2561 name;

    public class_1792(class_2561 name) {
        this.name = name;
    }

    public class_2561 method_63680() {
        return name;
    }
}
