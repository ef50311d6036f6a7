// Stand-in for Minecraft's MutableText: a translation key or a literal, its siblings and style.
package net.minecraft;

import com.google.gson.JsonObject;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.fabricmc.loader.Start;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    public final String key;
    public final String literal;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.EMPTY;

    class_5250(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    /** Resolves the key through each mod's assets/<id>/lang/en_us.json, falling back to the key. */
    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(key == null ? literal : language().getOrDefault(key, key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static synchronized Map<String, String> language() {
        // Built on first use and never reloaded, unlike Minecraft, which reloads translations with
        // resources; styles are also ignored by getString.
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : Start.mods()) {
                URL lang = class_5250.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) Start.json(lang).entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        return language;
    }
}
