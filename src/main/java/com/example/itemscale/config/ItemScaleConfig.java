/*
 * Holds per-item scale settings in one static map keyed by the full item id string, and persists
 * it as pretty-printed JSON in the loader's config directory. load replaces the map only when the
 * file exists and parses to a non-null map, while save writes the whole map back. Callers read
 * through getEntry, which never returns null, and write through setEntry, which drops all-default
 * entries so the file lists only changed items. getEntries hands out the live map itself, so all
 * users share and mutate the same state.
 */
package com.example.itemscale.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class ItemScaleConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("itemscale.json");
    /**
     * The type token makes Gson build ItemScaleEntry values instead of generic maps.
     */
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, ItemScaleEntry>>() {}.getType();

    private static Map<String, ItemScaleEntry> entries = new HashMap<>();

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                Map<String, ItemScaleEntry> loaded = GSON.fromJson(reader, MAP_TYPE);
                if (loaded != null) {
                    // Entries without uniformScale deserialize as 0; treat them as 1
                    for (ItemScaleEntry entry : loaded.values()) {
                        if (entry != null && entry.uniformScale == 0) entry.uniformScale = 1.0f;
                    }
                    // The assignment happens only after a full successful read, so a failed or
                    // empty load keeps the previous map.
                    entries = loaded;
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("[ItemScale] Failed to load config: " + e.getMessage());
            }
        }
    }

    public static void save() {
        try {
            // The directory is created first so the write also works when the config directory
            // does not exist yet.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(entries, MAP_TYPE, writer);
            }
        } catch (IOException e) {
            System.err.println("[ItemScale] Failed to save config: " + e.getMessage());
        }
    }

    public static ItemScaleEntry getEntry(class_2960 itemId) {
        String key = itemId.toString();
        ItemScaleEntry entry = entries.get(key);
        // A missing item yields a fresh all-1.0 entry that is not stored, so changes to it are
        // lost unless passed to setEntry.
        return entry != null ? entry : new ItemScaleEntry();
    }

    public static void setEntry(class_2960 itemId, ItemScaleEntry entry) {
        String key = itemId.toString();
        // An entry reset to 1.0 on all four fields is removed, not stored, keeping defaults out of
        // the saved file.
        if (entry.isDefault()) {
            entries.remove(key);
        } else {
            // The caller's own object is stored, so its later edits show up in the map without
            // another call.
            entries.put(key, entry);
        }
    }

    public static Map<String, ItemScaleEntry> getEntries() {
        return entries;
    }
}
