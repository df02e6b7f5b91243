/*
 * Runs the mod end to end through HostRunner. The mod is loaded once, then each test feeds a
 * script of input commands and compares everything printed: action bar messages and, for each
 * tick, the bindings that are pressed. Each test ends with leave, which
 * screenAndDisconnectReleaseTheLock shows releases a lock, so no lock carries into the next test.
 */
package de.jalroto.stickykeys;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import net.fabricmc.loader.HostRunner;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class StickyKeysRunTest {
    private static final String ON = "[action bar] Held inputs locked\n";
    /**
     * One press and release of keyboard code 75, the key that run binds the toggle to before every
     * script.
     */
    private static final String TOGGLE = "down key.keyboard.75\nup key.keyboard.75";

    @BeforeClass
    public static void loadMod() throws Exception {
        HostRunner.load();
    }

    @After
    public void leaveWithTheLockOff() {
        run("leave");
    }

    private static String run(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        HostRunner.run(new Scanner("bind key.stickykeys.toggle key.keyboard.75\n" + String.join("\n", lines)));
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void modLoadsFromItsManifestAndItsToggleCanBeBound() {
        // An empty script still runs the bind line, and an unknown binding name would print a
        // Cannot run line, so empty output shows the toggle was registered.
        assertEquals("", run());
    }

    @Test
    public void lockKeepsHeldInputsPressedAfterTheyAreLetGo() {
        assertEquals(ON + "tick 1: key.forward key.attack\ntick 2: key.forward key.attack\n",
                run("down key.keyboard.87", "down key.mouse.0", TOGGLE, "tick", "up key.keyboard.87", "up key.mouse.0",
                        "down key.keyboard.83", "up key.keyboard.83", "tick"));
    }

    @Test
    public void toggleWithNothingHeldLocksNothing() {
        assertEquals("[action bar] Nothing held to lock\ntick 1:\n" + ON + "tick 2: key.forward\n",
                run(TOGGLE, "tick", "down key.keyboard.87", TOGGLE, "tick", "up key.keyboard.87"));
    }

    @Test
    public void toggleOffKeepsOnlyWhatIsStillHeld() {
        // A is let go before the unlock and W is not, so after unlocking tick 2 shows only
        // forward.
        assertEquals(ON + "tick 1: key.forward key.left\n[action bar] Inputs unlocked\ntick 2: key.forward\n",
                run("down key.keyboard.87", "down key.keyboard.65", TOGGLE, "tick", "up key.keyboard.65", TOGGLE,
                        "tick", "up key.keyboard.87"));
    }

    @Test
    public void screenAndDisconnectReleaseTheLock() {
        // Opening a screen ends the lock, so tick 2 is empty even after close; leaving and joining
        // does the same for tick 4.
        assertEquals(ON + "tick 1: key.forward\ntick 2:\n" + ON + "tick 3: key.forward\ntick 4:\n",
                run("down key.keyboard.87", TOGGLE, "tick", "up key.keyboard.87", "screen", "tick", "close",
                        "down key.keyboard.87", TOGGLE, "tick", "up key.keyboard.87", "leave", "join", "tick"));
    }

    @Test
    public void onlyKnownKeysScancodesAndTheFirstThreeButtonsAreCaptured() {
        // Only the binding on scancode 42 stays pressed at tick 2; those on keyboard code -1 and
        // mouse button 3 drop once they are let go.
        assertEquals(ON + "tick 1: key.jump key.sneak key.use\ntick 2: key.sneak\n[action bar] Inputs unlocked\ntick 3:\n",
                run("bind key.jump key.keyboard.-1", "bind key.sneak scancode.42", "bind key.use key.mouse.3",
                        "down key.keyboard.-1", "down scancode.42", "down key.mouse.3", TOGGLE, "tick",
                        "up key.keyboard.-1", "up scancode.42", "up key.mouse.3", "tick", TOGGLE, "tick"));
    }
}
