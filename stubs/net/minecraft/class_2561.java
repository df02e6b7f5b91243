package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's text: a translation key, shown as LANGUAGE words it. */
public record class_2561(String translationKey) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static class_2561 method_43471(String translationKey) {
        return new class_2561(translationKey);
    }

    @Override
    public String toString() {
        return LANGUAGE.getOrDefault(this.translationKey, this.translationKey);
    }
}
