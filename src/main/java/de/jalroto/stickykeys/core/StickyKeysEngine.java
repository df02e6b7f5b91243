/*
 * Holds a lock over whichever supported inputs are physically down when it is toggled on, forcing
 * them pressed until it is toggled off or the platform asks to drop it. capture fills an
 * insertion-ordered set and marks the engine active only if something was captured, so active and
 * a non-empty set go together. tick forces the set pressed again while the platform allows it.
 * release gives each input back its physical state before clearing.
 */
package de.jalroto.stickykeys.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Loader-agnostic sticky-keys state machine.
 *
 * @param <T> the platform-specific input type
 */
public final class StickyKeysEngine<T> {
    private final Set<T> lockedInputs = new LinkedHashSet<>();
    private boolean active;

    public boolean isActive() {
        return this.active;
    }

    public StickyKeysToggleResult toggle(StickyKeysPlatform<T> platform) {
        if (this.active) {
            release(platform);
            return StickyKeysToggleResult.DEACTIVATED;
        }

        capture(platform);
        // With nothing held down, capture leaves active false and the result is NO_INPUTS.
        return this.active ? StickyKeysToggleResult.ACTIVATED : StickyKeysToggleResult.NO_INPUTS;
    }

    public void tick(StickyKeysPlatform<T> platform) {
        if (!this.active) {
            return;
        }

        if (!platform.shouldKeepLockActive()) {
            release(platform);
            return;
        }

        apply(platform);
    }

    public void release(StickyKeysPlatform<T> platform) {
        if (!this.active && this.lockedInputs.isEmpty()) {
            return;
        }

        for (T input : this.lockedInputs) {
            platform.setPressed(input, platform.isPhysicallyPressed(input));
        }

        // Cleared only after the loop, so isPhysicallyPressed still sees isActive() as true while
        // inputs are restored.
        this.lockedInputs.clear();
        this.active = false;
    }

    private void capture(StickyKeysPlatform<T> platform) {
        this.lockedInputs.clear();

        for (T input : platform.supportedInputs()) {
            if (platform.isPhysicallyPressed(input)) {
                this.lockedInputs.add(input);
            }
        }

        this.active = !this.lockedInputs.isEmpty();
        if (this.active) {
            apply(platform);
        }
    }

    private void apply(StickyKeysPlatform<T> platform) {
        for (T input : this.lockedInputs) {
            platform.setPressed(input, true);
        }
    }
}
