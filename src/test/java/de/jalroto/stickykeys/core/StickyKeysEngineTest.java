/*
 * Tests StickyKeysEngine with this class acting as its platform: held stands in for the inputs
 * that are physically down, set records each setPressed call, forward and jump are the supported
 * inputs, and the lock is always allowed to stay active.
 */
package de.jalroto.stickykeys.core;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class StickyKeysEngineTest implements StickyKeysPlatform<String> {
    private final Set<String> held = new HashSet<>();
    private final Map<String, Boolean> set = new HashMap<>();

    public Iterable<String> supportedInputs() {
        return List.of("forward", "jump");
    }

    public boolean isPhysicallyPressed(String input) {
        return held.contains(input);
    }

    public void setPressed(String input, boolean pressed) {
        set.put(input, pressed);
    }

    public boolean shouldKeepLockActive() {
        return true;
    }

    @Test
    public void onlyALockPressesAndEachLockCapturesAfresh() {
        var engine = new StickyKeysEngine<String>();
        held.add("forward");
        engine.tick(this);
        assertEquals(Map.of(), set);

        engine.toggle(this);
        engine.release(this);
        // Emptied after the first release so the check below shows that a second release sets
        // nothing.
        set.clear();
        engine.release(this);
        assertEquals(Map.of(), set);

        held.clear();
        held.add("jump");
        // Forward is no longer held, so this fresh lock captures only jump, and the tick presses
        // jump alone.
        engine.toggle(this);
        set.clear();
        engine.tick(this);
        assertEquals(Map.of("jump", true), set);
    }
}
