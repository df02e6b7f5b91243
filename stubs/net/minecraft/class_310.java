package net.minecraft;

/** Stand-in for the game's client: player, world, screen, options, mouse, window. */
public class class_310 {
    public Player field_1724;
    public Object field_1687;
    public Object field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();

    public class_310() {
        join();
    }

    public void join() {
        this.field_1724 = new Player();
        this.field_1687 = new Object();
    }

    public Window method_22683() {
        return new Window(0L);
    }

    /** The player, showing messages on the action bar or in the chat. */
    public static final class Player {
        public void method_7353(class_2561 message, boolean actionBar) {
            System.out.println((actionBar ? "[action bar] " : "") + message);
        }
    }

    /** The window and its handle. */
    public record Window(long method_4490) {
    }
}
