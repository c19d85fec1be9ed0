/*
 * Builds a scrollable editor with one row per registered item, skipping one excluded item
 * constant. Each row holds four sliders (S, X, Y, Z), a reset button and a preview button. A
 * search field filters rows by lowercased display name or full id and rebuilds the list on each
 * change, and an optional initial filter is typed into it during init. Each row edits a copy of
 * the stored entry and writes it back through ItemScaleConfig.setEntry each time the row renders,
 * so the config map follows the slider positions live. Done, Apply & Close, preview and closing
 * the screen all save the map to disk.
 */
package com.example.itemscale.screen;

import com.example.itemscale.config.ItemScaleConfig;
import com.example.itemscale.config.ItemScaleEntry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ItemScaleConfigScreen extends class_437 {
    private final class_437 parent;
    private ItemListWidget itemList;
    private class_342 searchField;
    private String currentFilter = "";
    /**
     * The search field only exists after init, so the constructor's filter is held here until init
     * applies it.
     */
    private String initialFilter = "";

    public ItemScaleConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Item Display Scale Config"));
        this.parent = parent;
    }

    public ItemScaleConfigScreen(class_437 parent, String initialFilter) {
        super(class_2561.method_43470("Item Display Scale Config"));
        this.parent = parent;
        this.initialFilter = initialFilter != null ? initialFilter : "";
    }

    @Override
    protected void method_25426() {
        // The list starts 48 px down and is 96 px shorter than the screen, leaving a top band for
        // the title and search row and a bottom band for the Done buttons; each row is 28 px tall.
        itemList = new ItemListWidget(this.field_22787, this.field_22789, this.field_22790 - 96, 48, 28);

        searchField = new class_342(
                this.field_22793, this.field_22789 / 2 - 150, 22, 200, 20,
                class_2561.method_43470("Search...")
        );
        // Lowercasing here pairs with the lowercased display name in rebuildList, so matching by
        // name ignores case.
        searchField.method_1863((filter) -> {
            currentFilter = filter.toLowerCase();
            rebuildList();
        });
        // The list is created and the responder attached before this text is set, so any rebuild
        // this triggers has a list to fill.
        if (!initialFilter.isEmpty()) searchField.method_1852(initialFilter);
        method_37063(searchField);

        // The button replaces the search text with the held item's id path, so filtering follows
        // the same path as typing; with an empty hand or no player it does nothing.
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Edit Held Item"),
                button -> {
                    class_310 mc = class_310.method_1551();
                    if (mc.field_1724 != null) {
                        class_1799 held = mc.field_1724.method_6047();
                        if (!held.method_7960()) {
                            class_2960 heldId = class_7923.field_41178.method_10221(held.method_7909());
                            searchField.method_1852(heldId.method_12832());
                        }
                    }
                }
        ).method_46434(this.field_22789 / 2 + 55, 22, 100, 20).method_46431());

        method_37063(itemList);
        // This fills the list once for the current filter, which covers the case where no initial
        // text was set.
        rebuildList();

        method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                button -> {
                    // Done returns to the parent, so it differs from Apply & Close only when a
                    // parent exists, as it does when Mod Menu opens the screen; the key bindings
                    // pass null.
                    ItemScaleConfig.save();
                    this.field_22787.method_1507(this.parent);
                }
        ).method_46434(this.field_22789 / 2 - 152, this.field_22790 - 28, 150, 20).method_46431());

        method_37063(class_4185.method_46430(
                class_2561.method_43470("Apply & Close"),
                button -> {
                    ItemScaleConfig.save();
                    this.field_22787.method_1507(null);
                }
        ).method_46434(this.field_22789 / 2 + 2, this.field_22790 - 28, 150, 20).method_46431());
    }

    private void rebuildList() {
        List<ItemEntry> entries = new ArrayList<>();
        // Every rebuild creates new rows, which copy entries from the config again; edits survive
        // this because rows write back to the map as they render.
        for (class_1792 item : class_7923.field_41178) {
            if (item == class_1802.field_8162) continue;
            String name = item.method_63680().getString().toLowerCase();
            class_2960 id = class_7923.field_41178.method_10221(item);
            // Example: the filter "sword" keeps Diamond Sword through its name and
            // minecraft:diamond_sword through its id, and an empty filter keeps every item.
            if (!currentFilter.isEmpty()
                    && !name.contains(currentFilter)
                    && !id.toString().contains(currentFilter)) {
                continue;
            }
            entries.add(new ItemEntry(item));
        }
        itemList.replaceEntries(entries);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn after super so it lands on top, centered at y 8.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Closing this way saves too, so edits reach disk even without pressing a button.
        ItemScaleConfig.save();
        this.field_22787.method_1507(this.parent);
    }

    @Environment(EnvType.CLIENT)
    private class ItemListWidget extends class_4265<ItemEntry> {
        public ItemListWidget(class_310 client, int width, int height, int y, int itemHeight) {
            super(client, width, height, y, itemHeight);
        }

        @Override
        public int method_25322() {
            // Width of each row
            return 420;
        }

        /**
         * 215 is half of the 420 px row width plus 5 px.
         */
        @Override
        protected int method_65507() {
            // This is what moves the scrollbar over to the right
            return this.field_22758 / 2 + 215;
        }

        /**
         * This wrapper lets the outer screen call the list's protected replace method.
         */
        public void replaceEntries(List<ItemEntry> newEntries) {
            super.method_25314(newEntries);
        }
    }

    @Environment(EnvType.CLIENT)
    private class ItemEntry extends class_4265.class_4266<ItemEntry> {
        private final class_1792 item;
        private final class_2960 itemId;
        /**
         * This working copy goes into the map through setEntry once it differs from default, after
         * which it is the stored object itself.
         */
        private final ItemScaleEntry scaleEntry;

        private final ScaleSlider sliderS;
        private final ScaleSlider sliderX;
        private final ScaleSlider sliderY;
        private final ScaleSlider sliderZ;
        private final class_4185 resetButton;
        private final class_4185 previewButton;

        public ItemEntry(class_1792 item) {
            this.item = item;
            this.itemId = class_7923.field_41178.method_10221(item);
            // The copy means a default entry that getEntry builds on the fly only enters the map
            // once setEntry stores it.
            this.scaleEntry = ItemScaleConfig.getEntry(itemId).copy();

            this.sliderS = new ScaleSlider(0, 0, 56, 20, "S", scaleEntry.uniformScale);
            this.sliderX = new ScaleSlider(0, 0, 56, 20, "X", scaleEntry.scaleX);
            this.sliderY = new ScaleSlider(0, 0, 56, 20, "Y", scaleEntry.scaleY);
            this.sliderZ = new ScaleSlider(0, 0, 56, 20, "Z", scaleEntry.scaleZ);

            this.resetButton = class_4185.method_46430(
                    class_2561.method_43470("R"),
                    button -> {
                        scaleEntry.scaleX = 1.0f;
                        scaleEntry.scaleY = 1.0f;
                        scaleEntry.scaleZ = 1.0f;
                        scaleEntry.uniformScale = 1.0f;
                        // The fields and the slider positions are both reset, because render reads
                        // the sliders back and would otherwise restore the old values; setEntry
                        // then removes the key.
                        sliderS.setValue(1.0f);
                        sliderX.setValue(1.0f);
                        sliderY.setValue(1.0f);
                        sliderZ.setValue(1.0f);
                        ItemScaleConfig.setEntry(itemId, scaleEntry);
                    }
            ).method_46434(0, 0, 20, 20).method_46431();

            this.previewButton = class_4185.method_46430(
                    class_2561.method_43470("P"),
                    button -> {
                        // The current values are stored and saved before the screen is closed
                        // entirely by opening null.
                        ItemScaleConfig.setEntry(itemId, scaleEntry);
                        ItemScaleConfig.save();
                        class_310.method_1551().method_1507(null);
                    }
            ).method_46434(0, 0, 20, 20).method_46431();
        }

        @Override
        public List<? extends class_364> method_25396() {
            // The same six widgets are listed here and in the next method so both lookups done by
            // the base class find every child.
            return List.of(sliderS, sliderX, sliderY, sliderZ, resetButton, previewButton);
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return List.of(sliderS, sliderX, sliderY, sliderZ, resetButton, previewButton);
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            int x = this.method_46426();
            int y = this.method_46427();

            context.method_51427(new class_1799(item), x, y + 2);

            String name = item.method_63680().getString();
            // Example: a 20-character name keeps its first 12 characters plus "..", giving 14,
            // while names of 14 or fewer are unchanged.
            if (name.length() > 14) name = name.substring(0, 12) + "..";
            context.method_25303(ItemScaleConfigScreen.this.field_22793, name, x + 20, y + 6, 0xFFFFFFFF);

            // Each column step is 56 + 4 = 60 px, so S sits at +110, X at +170, Y at +230, Z at
            // +290 and reset at +350, with preview 24 px later at +374 (the 20 px reset button
            // plus a 4 px gap).
            int sliderStart = x + 110;
            int w = 56;
            int gap = 4;

            // The widgets were built at 0,0, so every render moves them to the row's current
            // position.
            sliderS.method_46421(sliderStart);
            sliderS.method_46419(y);

            sliderX.method_46421(sliderStart + w + gap);
            sliderX.method_46419(y);

            sliderY.method_46421(sliderStart + (w + gap) * 2);
            sliderY.method_46419(y);

            sliderZ.method_46421(sliderStart + (w + gap) * 3);
            sliderZ.method_46419(y);

            resetButton.method_46421(sliderStart + (w + gap) * 4);
            resetButton.method_46419(y);

            previewButton.method_46421(sliderStart + (w + gap) * 4 + 24);
            previewButton.method_46419(y);

            sliderS.method_25394(context, mouseX, mouseY, tickDelta);
            sliderX.method_25394(context, mouseX, mouseY, tickDelta);
            sliderY.method_25394(context, mouseX, mouseY, tickDelta);
            sliderZ.method_25394(context, mouseX, mouseY, tickDelta);
            resetButton.method_25394(context, mouseX, mouseY, tickDelta);
            previewButton.method_25394(context, mouseX, mouseY, tickDelta);

            // The rounded slider values are read back after drawing and stored, and an all-1.0
            // result removes the key.
            scaleEntry.uniformScale = sliderS.getScaleValue();
            scaleEntry.scaleX = sliderX.getScaleValue();
            scaleEntry.scaleY = sliderY.getScaleValue();
            scaleEntry.scaleZ = sliderZ.getScaleValue();
            ItemScaleConfig.setEntry(itemId, scaleEntry);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class ScaleSlider extends class_357 {
        private final String axis;
        private static final float MIN_SCALE = 0.1f;
        /**
         * Positions 0..1 map linearly onto 0.1..3.0.
         */
        private static final float MAX_SCALE = 3.0f;

        public ScaleSlider(int x, int y, int width, int height, String axis, float initialValue) {
            super(x, y, width, height,
                    class_2561.method_43470(axis + ": " + String.format("%.2f", initialValue)),
                    scaleToSlider(initialValue));
            this.axis = axis;
        }

        private static double scaleToSlider(float scale) {
            // Example: a scale of 1.0 gives 0.9 / 2.9 ≈ 0.31, and scales outside 0.1–3.0 clamp to
            // the ends of the slider.
            return Math.max(0.0f, Math.min(1.0f, (scale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE)));
        }

        private float sliderToScale() {
            return MIN_SCALE + (float) this.field_22753 * (MAX_SCALE - MIN_SCALE);
        }

        public void setValue(float scale) {
            // The position is written directly after clamping the scale, and the label is then
            // refreshed by hand.
            this.field_22753 = scaleToSlider(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)));
            this.method_25346();
        }

        /**
         * Example: raw 1.23 gives round(24.6) = 25, so 1.25; this rounding lets a slider land on
         * exactly 1.0.
         */
        public float getScaleValue() {
            float val = sliderToScale();
            // means only multiples of .05
            return Math.round(val * 20.0f) / 20.0f;
        }

        @Override
        protected void method_25346() {
            // The label formats the raw position, not the 0.05-rounded value that getScaleValue
            // returns.
            float val = sliderToScale();
            this.method_25355(class_2561.method_43470(axis + ": " + String.format("%.2f", val)));
        }

        @Override
        protected void method_25344() {
        }
    }
}
