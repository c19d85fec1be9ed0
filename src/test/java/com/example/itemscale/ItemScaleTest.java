/*
 * Runs the mod end to end through KnotClient: startGame writes a config file and starts the mod
 * once, then each test plays input lines and checks the returned text frame, the entries map and
 * the saved JSON. Before each test the hand is emptied, any screen is closed, the entries are
 * cleared and the file is deleted, so no edit carries over to the next test.
 */
package com.example.itemscale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.itemscale.config.ItemScaleConfig;
import com.example.itemscale.config.ItemScaleEntry;
import com.example.itemscale.mixin.HeldItemRendererMixin;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ItemScaleTest {
    private static final Path FILE = Path.of("config/itemscale.json");
    /**
     * KnotClient presses bindings by exact id, so this must match the id the mod registers.
     */
    private static final String OPEN = "press key.itemscale.open_config";
    /**
     * Captured at startup because backInGame clears every entry before each test.
     */
    private static ItemScaleEntry loadedStone;

    @BeforeAll
    static void startGame() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before start so the startup load reads stone with only scaleX set; the unset
        // uniformScale is expected back as 1.0.
        Files.writeString(FILE, "{\"minecraft:stone\": {\"scaleX\": 2.0}}");
        KnotClient.start();
        loadedStone = ItemScaleConfig.getEntry(class_2960.method_60655("minecraft", "stone"));
    }

    @BeforeEach
    void backInGame() throws Exception {
        // A 'hold' line with no id matches no registry id, so the hand is left holding air.
        play("hold");
        class_310.method_1551().method_1507(null);
        // Clearing both the map and the file keeps one test's saves from reaching the next.
        ItemScaleConfig.getEntries().clear();
        Files.deleteIfExists(FILE);
    }

    /**
     * Each line runs one tick, and only the last frame is returned; with no lines the result is an
     * empty string.
     */
    private static String play(String... lines) {
        String frame = "";
        for (String line : lines) frame = KnotClient.input(line);
        return frame;
    }

    private static String openApples(String... lines) {
        // Opens the screen, clicks 100,30 and types 'apple'; any further lines are then played on
        // that screen.
        String frame = play(OPEN, "click 100 30", "type apple");
        return lines.length == 0 ? frame : play(lines);
    }

    private static long items(String frame) {
        // Counts item draws, which the frame writes one per line starting with 'item '.
        return frame.lines().filter(line -> line.startsWith("item ")).count();
    }

    @Test
    void startLoadsConfigAndRegistersUnboundKeys() {
        assertEquals(2.0f, loadedStone.scaleX);
        assertEquals(1.0f, loadedStone.uniformScale);
        assertEquals(2, class_310.method_1551().keyBindings.size());
        for (class_304 key : class_310.method_1551().keyBindings) {
            assertEquals(-1, key.code);
            assertEquals("itemscale:category", key.category.id().toString());
        }
    }

    @Test
    void openKeyListsEveryItemButAirWithTitleAndNames() {
        String frame = play(OPEN);
        assertEquals(5, items(frame));
        assertFalse(frame.contains("minecraft:air"));
        assertTrue(frame.contains("text \"Item Display Scale Config\""));
        assertTrue(frame.contains("text \"Totem of Und..\""));
    }

    @Test
    void editHeldKeyFiltersToTheHeldItem() {
        String frame = play("hold minecraft:diamond_sword", "press key.itemscale.edit_held");
        assertTrue(frame.contains("[diamond_sword]"));
        assertEquals(1, items(frame));
        // With an empty hand the same key lists all five items, so it filters only when something
        // is held.
        assertEquals(5, items(play("esc", "hold", "press key.itemscale.edit_held")));
    }

    @Test
    void searchMatchesNameInAnyCaseOrId() {
        // 'APPLE' matches Apple and Golden Apple by name in any case, while 'minecraft:st' matches
        // stone by its id.
        assertEquals(2, items(play(OPEN, "click 100 30", "type APPLE")));
        String frame = play("esc", OPEN, "click 100 30", "type minecraft:st");
        assertEquals(1, items(frame));
        assertTrue(frame.contains("minecraft:stone"));
    }

    @Test
    void editHeldItemButtonSetsSearchOnlyWithAnItemInHand() {
        assertEquals(5, items(play(OPEN, "click 320 30")));
        String frame = play("hold minecraft:golden_apple", "click 320 30");
        assertTrue(frame.contains("[golden_apple]"));
        assertEquals(1, items(frame));
    }

    @Test
    void slidersSetRoundedScalesAndResetRemovesTheItem() {
        // The label is expected to read 1.97 while 1.95 is stored. The click at x 140 then gives S
        // 0.10 and the one at 315 gives Y 3.00, and 390 resets S and Y to 1.00 and drops apple
        // from the entries.
        assertTrue(openApples("click 175 50").contains("[S: 1.97]"));
        assertEquals(1.95f, ItemScaleConfig.getEntry(class_2960.method_60655("minecraft", "apple")).uniformScale);
        assertTrue(play("click 140 50").contains("[S: 0.10]"));
        assertTrue(play("click 315 50").contains("[Y: 3.00]"));
        String frame = play("click 390 50");
        assertTrue(frame.contains("[S: 1.00]") && frame.contains("[Y: 1.00]"));
        assertFalse(ItemScaleConfig.getEntries().containsKey("minecraft:apple"));
    }

    @Test
    void previewButtonSavesAndReturnsToTheGame() throws Exception {
        assertTrue(openApples("click 175 50", "click 410 50").startsWith("== in the game"));
        assertTrue(Files.readString(FILE).contains("minecraft:apple"));
    }

    @Test
    void doneApplyAndEscSaveAndReturn() throws Exception {
        // The buttons at 100,250 and 300,250 and esc are each expected to write the file, so it is
        // deleted between them. Only 300,250 closes to the game; the other two go back to Mods.
        assertTrue(play("modmenu").startsWith("== screen: Item Display Scale Config"));
        assertTrue(play("click 100 250").startsWith("== screen: Mods"));
        assertTrue(Files.deleteIfExists(FILE));
        assertTrue(play("modmenu", "click 300 250").startsWith("== in the game"));
        assertTrue(Files.deleteIfExists(FILE));
        assertTrue(play("modmenu", "esc").startsWith("== screen: Mods"));
        assertTrue(Files.exists(FILE));
    }

    @Test
    void savedScalesComeBackAfterARestart() throws Exception {
        openApples("click 175 50", "click 100 250");
        assertEquals(Set.of("minecraft:apple"), JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().keySet());
        ItemScaleConfig.getEntries().clear();
        ItemScaleConfig.load();
        assertTrue(openApples().contains("[S: 1.95] at 140,48"));
        // A null item value and then a truncated file must load without throwing, and afterwards
        // stone is still expected to read scaleX 2.0.
        Files.writeString(FILE, "{\"minecraft:apple\": null, \"minecraft:stone\": {\"scaleX\": 2.0}}");
        ItemScaleConfig.load();
        Files.writeString(FILE, "{\"minecraft:stone\": ");
        ItemScaleConfig.load();
        assertEquals(2.0f, ItemScaleConfig.getEntry(class_2960.method_60655("minecraft", "stone")).scaleX);
    }

    @Test
    void renderHookScalesByTheItemsEntry() throws Exception {
        ItemScaleConfig.setEntry(class_2960.method_60655("minecraft", "stone"), new ItemScaleEntry(2.0f, 1.0f, 0.5f, 1.5f));
        assertEquals("3.0 1.5 0.75", renderScale("stone"));
        assertEquals("1.0 1.0 1.0", renderScale("apple"));
    }

    private static String renderScale(String held) throws Exception {
        play("hold minecraft:" + held);
        class_746 player = class_310.method_1551().field_1724;
        class_4587 matrices = new class_4587();
        // This works only while the mixin declares this one private hook.
        Method hook = HeldItemRendererMixin.class.getDeclaredMethods()[0];
        hook.setAccessible(true);
        // The display context and queue can be null because the hook reads only the stack and the
        // matrices.
        hook.invoke(new HeldItemRendererMixin(), player, player.method_6047(), null, matrices, null, 0, new CallbackInfo("method_3233", false));
        // A fresh stack starts at 1 on every axis, so these are exactly the factors the hook
        // multiplied in.
        return matrices.scaleX + " " + matrices.scaleY + " " + matrices.scaleZ;
    }
}
