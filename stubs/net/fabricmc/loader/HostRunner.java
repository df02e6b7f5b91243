package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/** Plays the game's and the loader's part: starts the mods' client entrypoints, then runs typed lines. */
public final class HostRunner {
    public static void main(String[] args) throws Exception {
        load();
        run(new Scanner(System.in));
    }

    public static void load() throws Exception {
        ClassLoader loader = HostRunner.class.getClassLoader();
        for (URL manifest : Collections.list(loader.getResources("fabric.mod.json"))) {
            var mod = read(manifest);
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                read(lang).entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
            // Each client entrypoint is read as a plain class name; Fabric Loader also accepts an
            // object naming an adapter and a value, which getAsString fails on here.
            for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
            }
        }
    }

    public static void run(Scanner in) {
        class_310 client = new class_310();
        List<class_304> bindings = new ArrayList<>(client.field_1690.bindings());
        bindings.addAll(KeyBindingHelper.REGISTERED);
        int ticks = 0;
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "bind" -> bindings.stream().filter(b -> b.translationKey().equals(words[1])).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException("Unknown binding: " + words[1]))
                            .bind(class_3675.method_15981(words[2]));
                    case "down", "up" -> {
                        var key = class_3675.method_15981(words[1]);
                        boolean down = words[0].equals("down");
                        class_3675.DOWN.remove(key);
                        if (down) {
                            class_3675.DOWN.add(key);
                        }
                        bindings.forEach(b -> b.onKey(key, down));
                    }
                    case "tick" -> {
                        for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                            ClientTickEvents.START_CLIENT_TICK.forEach(l -> l.accept(client));
                            System.out.println("tick " + ++ticks + ":" + client.field_1690.bindings().stream()
                                    .filter(class_304::method_1434).map(b -> " " + b.translationKey()).collect(Collectors.joining()));
                            ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.accept(client));
                        }
                    }
                    case "screen" -> {
                        client.field_1755 = "screen";
                        bindings.forEach(b -> b.method_23481(false));
                    }
                    case "close" -> client.field_1755 = null;
                    case "leave" -> {
                        ClientPlayConnectionEvents.DISCONNECT.forEach(l -> l.accept(null, client));
                        client.field_1724 = null;
                        client.field_1687 = null;
                    }
                    case "join" -> client.join();
                    default -> throw new IllegalArgumentException("Unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot run '" + line + "': " + e.getMessage());
            }
        }
    }

    private static JsonObject read(URL json) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(json.openStream())).getAsJsonObject();
    }
}
