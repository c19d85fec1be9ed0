// Stand-in for Minecraft's Registries: the item registry, with a few of the game's items.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final ItemRegistry field_41178 = new ItemRegistry(
            "air", "Air", "stone", "Stone", "apple", "Apple", "golden_apple", "Golden Apple",
            "diamond_sword", "Diamond Sword", "totem_of_undying", "Totem of Undying");

    public static class ItemRegistry implements Iterable<class_1792> {
        private final Map<class_1792, class_2960> ids = new LinkedHashMap<>();

        ItemRegistry(String... pathsAndNames) {
            for (int i = 0; i < pathsAndNames.length; i += 2) {
                ids.put(new class_1792(class_2561.method_43470(pathsAndNames[i + 1])), class_2960.method_60655("minecraft", pathsAndNames[i]));
            }
        }

        public class_2960 method_10221(class_1792 item) {
            // Gives null for an unregistered item, while Minecraft's item registry gives the
            // default air id instead.
            return ids.get(item);
        }

        @Override
        public Iterator<class_1792> iterator() {
            return ids.keySet().iterator();
        }
    }
}
