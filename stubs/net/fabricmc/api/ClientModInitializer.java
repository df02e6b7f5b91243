package net.fabricmc.api;

/** Stand-in for the loader's client entrypoint, started once by the loader. */
public interface ClientModInitializer {
    void onInitializeClient();
}
