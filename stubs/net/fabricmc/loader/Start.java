// Stand-in for Fabric Loader and the game's launch: loads the mods, starts the integrated server and joins the player.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Start {
    private static List<JsonObject> mods;
    private static boolean loaded;

    /** Every fabric.mod.json on the class path. */
    public static synchronized List<JsonObject> mods() {
        if (mods == null) {
            try {
                mods = Collections.list(Start.class.getClassLoader().getResources("fabric.mod.json")).stream().map(Start::json).toList();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }

    public static JsonObject json(URL url) {
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Creates and calls each mod's main, then client entrypoints, once a JVM. */
    public static synchronized void loadMods() throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                    // Only a plain class name with a no-argument constructor works here; Fabric
                    // Loader's default adapter also takes a static field or method written with
                    // ::, and object entries naming an adapter.
                    Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    // Both hooks run for whichever list named the class, so a class that
                    // implements both interfaces and is listed under main also gets
                    // onInitializeClient in the main pass; Fabric Loader calls only the hook for
                    // the entrypoint key.
                    if (instance instanceof ModInitializer main) main.onInitialize();
                    if (instance instanceof ClientModInitializer client) client.onInitializeClient();
                }
            }
        }
    }

    /** Loads the mods and starts a new integrated server. */
    public static MinecraftServer startServer() throws ReflectiveOperationException {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        server.start();
        return server;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = startServer();
        class_310 client = class_310.method_1551();
        class_3222 player = server.join("Player", client);
        System.out.println(player.name + " joined the game");
        if (client.screen == null) {
            System.out.println("The client shows no screen");
            return;
        }
        System.out.println("Screen: " + client.screen.title.getString());
        client.render().drawn.forEach(line -> System.out.println("  " + line));
    }
}
