package net.minecraft;

/** Stand-in for the game's mouse: its left, right and middle buttons. */
public class class_312 {
    public boolean method_1608() {
        return down(0);
    }

    public boolean method_1609() {
        return down(1);
    }

    public boolean method_35707() {
        return down(2);
    }

    private static boolean down(int button) {
        return class_3675.DOWN.contains(new class_3675.class_306(class_3675.class_307.field_1672, button));
    }
}
