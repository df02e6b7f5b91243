package de.jalroto.stickykeys;

/**
 * Shared constants for the Sticky Keys project.
 */
public final class StickyKeys {
    /**
     * Also forms the key category name for the toggle binding.
     */
    public static final String MOD_ID = "stickykeys";

    private StickyKeys() {
    }
}
