// Stand-in for Fabric Loader starting the game: loads the mod's entrypoints, then plays input lines as the player.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public class KnotClient {
    private static ModMenuApi modMenu;

    /**
     * Unlike Fabric Loader's KnotClient, whose main launches the game, this one reads input lines
     * from standard input and prints a text frame for each.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.print(input(line));
            } catch (RuntimeException e) {
                System.out.println("can't do that here: " + line);
            }
        }
    }

    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                KnotClient.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Only the first class listed under each of the two entrypoint names is built, while
        // Fabric Loader creates every listed one.
        modMenu = (ModMenuApi) create(entrypoints, "modmenu");
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
    }

    private static Object create(JsonObject entrypoints, String name) throws Exception {
        return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
    }

    /** Plays one input line, runs one client tick and returns the frame drawn after it. */
    public static String input(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.currentScreen;
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "hold" -> {
                class_1792 held = class_1802.field_8162;
                for (class_1792 item : class_7923.field_41178) {
                    if (class_7923.field_41178.method_10221(item).toString().equals(rest)) held = item;
                }
                client.field_1724.mainHand = new class_1799(held);
            }
            case "press" -> client.keyBindings.stream().filter(key -> key.id.equals(rest)).forEach(class_304::press);
            case "modmenu" -> client.method_1507(modMenu.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods"))));
            case "click" -> screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "type" -> rest.chars().forEach(c -> screen.charTyped((char) c));
            case "esc" -> screen.method_25419();
            default -> {
                return "inputs: hold [item id], press <key binding id>, modmenu, click <x> <y>, type <text>, esc\n";
            }
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        if (client.currentScreen == null) {
            class_1799 held = client.field_1724.method_6047();
            return "== in the game, holding " + (held.method_7960() ? "nothing" : class_7923.field_41178.method_10221(held.method_7909())) + " ==\n";
        }
        class_332 context = new class_332();
        context.lines.add("== screen: " + client.currentScreen.field_22785.getString() + " ==");
        client.currentScreen.method_25394(context, 0, 0, 0.0f);
        return String.join("\n", context.lines) + "\n";
    }
}
