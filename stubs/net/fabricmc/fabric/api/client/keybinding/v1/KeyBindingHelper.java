// Stand-in for Fabric API's KeyBindingHelper: adds a key binding to the game's list.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 key) {
        class_310.method_1551().keyBindings.add(key);
        return key;
    }
}
