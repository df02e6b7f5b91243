package net.minecraft;

import java.util.List;

/** Stand-in for the game's options: nine bindings on their default keys. */
public class class_315 {
    public final class_304 field_1894 = binding("key.forward", 87);
    public final class_304 field_1881 = binding("key.back", 83);
    public final class_304 field_1913 = binding("key.left", 65);
    public final class_304 field_1849 = binding("key.right", 68);
    public final class_304 field_1903 = binding("key.jump", 32);
    public final class_304 field_1832 = binding("key.sneak", 340);
    public final class_304 field_1867 = binding("key.sprint", 341);
    public final class_304 field_1886 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");

    /**
     * Lists only these nine, whereas the game's options hold many more bindings, such as inventory
     * and chat.
     */
    public List<class_304> bindings() {
        return List.of(field_1894, field_1881, field_1913, field_1849, field_1903, field_1832, field_1867, field_1886, field_1904);
    }

    private static class_304 binding(String translationKey, int code) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code, "key.categories.movement");
    }
}
