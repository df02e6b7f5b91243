/*
 * Connects the controller to Fabric's client lifecycle. It registers the toggle key binding and
 * runs the controller at the start and end of every client tick. On disconnect it releases any
 * lock, so forced inputs go back to their physical state.
 */
package de.jalroto.stickykeys.fabriclike;

import de.jalroto.stickykeys.client.StickyKeysController;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public final class StickyKeysFabricLikeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(StickyKeysController.toggleKey());
        ClientTickEvents.START_CLIENT_TICK.register(StickyKeysController::onStartTick);
        ClientTickEvents.END_CLIENT_TICK.register(StickyKeysController::onEndTick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> StickyKeysController.release(client));
    }
}
