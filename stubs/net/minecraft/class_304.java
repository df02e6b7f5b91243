package net.minecraft;

/** Stand-in for the game's key binding: pressed while its key is held, counting presses. */
public class class_304 {
    private final String translationKey;
    private class_3675.class_306 key;
    private boolean pressed;
    private int presses;

    /**
     * The category argument is ignored here, whereas the game's binding stores it to group the
     * binding on the controls screen.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.key = new class_3675.class_306(type, code);
    }

    public String translationKey() {
        return this.translationKey;
    }

    public void bind(class_3675.class_306 key) {
        this.key = key;
    }

    public void onKey(class_3675.class_306 key, boolean down) {
        if (this.key.equals(key)) {
            this.pressed = down;
            this.presses += down ? 1 : 0;
        }
    }

    public boolean method_1436() {
        return this.presses > 0 && this.presses-- > 0;
    }

    public boolean method_1434() {
        return this.pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public String method_1428() {
        return this.key.translationKey();
    }
}
