/*
 * Drives a shared StickyKeysEngine from client ticks over a fixed set of nine option bindings.
 * Each entry point wraps the Minecraft instance in a new LegacyPlatform, which only reads and
 * writes game state. The lock itself lives in the single static ENGINE, so it outlives those
 * wrappers. At tick start, toggle requests are handled first, so a lock captured there is applied
 * by the tick call that follows; at tick end the lock is applied again. release lets callers drop
 * the lock outside the tick path.
 */
package de.jalroto.stickykeys.client;

import de.jalroto.stickykeys.StickyKeys;
import de.jalroto.stickykeys.core.StickyKeysEngine;
import de.jalroto.stickykeys.core.StickyKeysPlatform;
import de.jalroto.stickykeys.core.StickyKeysToggleResult;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_315;
import net.minecraft.class_3675;

/**
 * Bridges the shared sticky-keys logic to Minecraft.
 */
public final class StickyKeysController {
    private static final String KEY_CATEGORY = "key.categories." + StickyKeys.MOD_ID;

    /**
     * Static, so the instance handed out by toggleKey for registration is the same one polled in
     * handleToggleRequests.
     */
    private static final class_304 TOGGLE_INPUT_LOCK = new class_304(
            "key.stickykeys.toggle",
            class_3675.class_307.field_1668,
            class_3675.field_16237.method_1444(),
            KEY_CATEGORY
    );

    /**
     * One engine for the whole client; its locked set and active flag carry over between the
     * short-lived LegacyPlatform wrappers.
     */
    private static final StickyKeysEngine<class_304> ENGINE = new StickyKeysEngine<>();

    private StickyKeysController() {
    }

    /**
     * Returns the key binding that toggles the input lock.
     */
    public static class_304 toggleKey() {
        return TOGGLE_INPUT_LOCK;
    }

    public static void onStartTick(class_310 minecraft) {
        handleToggleRequests(minecraft);
        ENGINE.tick(new LegacyPlatform(minecraft));
    }

    public static void onEndTick(class_310 minecraft) {
        ENGINE.tick(new LegacyPlatform(minecraft));
    }

    public static void release(class_310 minecraft) {
        ENGINE.release(new LegacyPlatform(minecraft));
    }

    private static void handleToggleRequests(class_310 minecraft) {
        LegacyPlatform platform = new LegacyPlatform(minecraft);
        // Loops until method_1436 returns false and toggles once per true result, so two requests
        // in one tick capture and then release. The message is sent only when field_1724 is
        // non-null, but the toggle happens either way.
        while (TOGGLE_INPUT_LOCK.method_1436()) {
            StickyKeysToggleResult result = ENGINE.toggle(platform);
            if (minecraft.field_1724 != null) {
                minecraft.field_1724.method_7353(class_2561.method_43471(result.translationKey()), true);
            }
        }
    }

    private static final class LegacyPlatform implements StickyKeysPlatform<class_304> {
        private final class_310 minecraft;

        private LegacyPlatform(class_310 minecraft) {
            this.minecraft = minecraft;
        }

        @Override
        public Iterable<class_304> supportedInputs() {
            class_315 options = minecraft.field_1690;
            // A new list on each call, in this order; the engine's insertion-ordered set keeps
            // that order for captured inputs.
            return List.of(
                    options.field_1894,
                    options.field_1881,
                    options.field_1913,
                    options.field_1849,
                    options.field_1903,
                    options.field_1832,
                    options.field_1867,
                    options.field_1886,
                    options.field_1904
            );
        }

        @Override
        public boolean isPhysicallyPressed(class_304 input) {
            class_3675.class_306 key = class_3675.method_15981(input.method_1428());
            // A binding whose key equals field_16237 is never reported pressed, so capture skips
            // it and release sets it unpressed.
            if (key.equals(class_3675.field_16237)) {
                return false;
            }

            // The engine calls this during release while it is still active, so field_1671 inputs
            // report false there and are set unpressed rather than left held.
            return switch (key.method_1442()) {
                case field_1668 -> class_3675.method_15987(
                        minecraft.method_22683().method_4490(),
                        key.method_1444()
                );
                // No device read: the binding's own state, trusted only while no lock forces it.
                case field_1671 -> !ENGINE.isActive() && input.method_1434();
                case field_1672 -> isMousePressed(minecraft.field_1729, key.method_1444());
            };
        }

        @Override
        public void setPressed(class_304 input, boolean pressed) {
            input.method_23481(pressed);
        }

        /**
         * When this returns false, the next engine tick releases every locked input. That happens
         * once field_1724 or field_1687 is null, or field_1755 is set.
         */
        @Override
        public boolean shouldKeepLockActive() {
            return minecraft.field_1724 != null
                    && minecraft.field_1687 != null
                    && minecraft.field_1755 == null;
        }

        /**
         * Button indexes other than 0, 1 and 2 report false, so such inputs are never captured and
         * are set unpressed on release.
         */
        private static boolean isMousePressed(class_312 mouseHandler, int button) {
            return switch (button) {
                case 0 -> mouseHandler.method_1608();
                case 1 -> mouseHandler.method_1609();
                case 2 -> mouseHandler.method_35707();
                default -> false;
            };
        }
    }
}
