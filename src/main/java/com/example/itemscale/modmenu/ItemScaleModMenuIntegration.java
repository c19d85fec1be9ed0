/*
 * Exposes the config screen to Mod Menu through the one-argument constructor, so Mod Menu's screen
 * becomes the parent that Done and closing return to.
 */
package com.example.itemscale.modmenu;

import com.example.itemscale.screen.ItemScaleConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ItemScaleModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ItemScaleConfigScreen::new;
    }
}
