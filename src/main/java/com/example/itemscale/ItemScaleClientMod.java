/*
 * Loads saved scale settings at client start, then registers two unbound key bindings in one
 * shared category and checks them at the end of every client tick. One key opens the scale config
 * screen with no filter. The other opens it filtered to the path of the main-hand item's registry
 * id, and falls back to no filter when that hand is empty. No key is checked while there is no
 * player.
 */
package com.example.itemscale;

import com.example.itemscale.config.ItemScaleConfig;
import com.example.itemscale.screen.ItemScaleConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ItemScaleClientMod implements ClientModInitializer {

    private static class_304 openConfigKey;
    private static class_304 editHeldKey;

    @Override
    public void onInitializeClient() {
        // Loading comes first so that every screen opened by the keys below reads saved values
        // rather than the empty starting map.
        ItemScaleConfig.load();

        // Both bindings are grouped under this one category, built from the "itemscale" namespace.
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("itemscale", "category"));

        // -1 leaves the key unbound by default
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.itemscale.open_config",
                class_3675.class_307.field_1668,
                -1,
                category
        ));

        editHeldKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.itemscale.edit_held",
                class_3675.class_307.field_1668,
                -1,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The edit-held branch reads the player's held stack, so checking stops entirely until
            // a player exists.
            if (client.field_1724 == null) return;

            // Looping until the call returns false handles every pending trigger within this tick
            // instead of at most one.
            while (openConfigKey.method_1436()) {
                client.method_1507(new ItemScaleConfigScreen(null));
            }

            while (editHeldKey.method_1436()) {
                class_1799 held = client.field_1724.method_6047();
                if (!held.method_7960()) {
                    class_2960 id = class_7923.field_41178.method_10221(held.method_7909());
                    // Only the id path becomes the filter, e.g. "diamond_sword" without its
                    // namespace, which still matches because rebuildList tests substrings of the
                    // full id.
                    client.method_1507(new ItemScaleConfigScreen(null, id.method_12832()));
                } else {
                    client.method_1507(new ItemScaleConfigScreen(null));
                }
            }
        });
    }
}
