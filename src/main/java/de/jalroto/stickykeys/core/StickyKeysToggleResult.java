/*
 * The possible outcomes of a toggle, each carrying the translation key the controller turns into
 * the message shown afterwards.
 */
package de.jalroto.stickykeys.core;

public enum StickyKeysToggleResult {
    ACTIVATED("message.stickykeys.active"),
    DEACTIVATED("message.stickykeys.deactivated"),
    NO_INPUTS("message.stickykeys.no_inputs");

    private final String translationKey;

    StickyKeysToggleResult(String translationKey) {
        this.translationKey = translationKey;
    }

    public String translationKey() {
        return this.translationKey;
    }
}
