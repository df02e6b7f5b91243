package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the game's input: key types, keys by name, and the keys down now. */
public final class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);
    public static final Set<class_306> DOWN = new HashSet<>();

    public static class_306 method_15981(String translationKey) {
        for (class_307 type : class_307.values()) {
            if (translationKey.startsWith(type.prefix)) {
                return new class_306(type, Integer.parseInt(translationKey.substring(type.prefix.length())));
            }
        }
        throw new IllegalArgumentException("Unknown key: " + translationKey);
    }

    /**
     * The window argument is ignored and the answer comes from DOWN, whereas the game asks GLFW
     * for that window's key state.
     */
    public static boolean method_15987(long window, int code) {
        return DOWN.contains(new class_306(class_307.field_1668, code));
    }

    public enum class_307 {
        field_1668("key.keyboard."),
        field_1671("scancode."),
        field_1672("key.mouse.");

        private final String prefix;

        class_307(String prefix) {
            this.prefix = prefix;
        }
    }

    /** A key: its type and its code. */
    public record class_306(class_307 method_1442, int method_1444) {
        public String translationKey() {
            return this.method_1442.prefix + this.method_1444;
        }
    }
}
