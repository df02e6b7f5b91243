package de.jalroto.stickykeys.core;

/**
 * Platform integration required by {@link StickyKeysEngine}.
 *
 * @param <T> the platform-specific input type
 */
public interface StickyKeysPlatform<T> {
    /**
     * Inputs the engine may capture and hold.
     */
    Iterable<T> supportedInputs();

    /**
     * Read at capture and again at release.
     */
    boolean isPhysicallyPressed(T input);

    void setPressed(T input, boolean pressed);

    /**
     * Returning false makes the next tick release everything.
     */
    boolean shouldKeepLockActive();
}
